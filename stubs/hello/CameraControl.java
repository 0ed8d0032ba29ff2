package hello;

/**
 * Stand-in for the 3D renderer's camera control: it keeps the camera mode the game asks for. The
 * stand-in Renderer always follows the jumper.
 */
public final class CameraControl
{
    public static int mode = 1;

    public static void reset()
    {
        mode = 1;
    }

    public static void setMode(int newMode)
    {
        mode = newMode;
    }
}
