package hello;

/**
 * Stand-in for the 3D renderer's jumper model: it keeps the jumper's phase, position and the point
 * the camera follows, which the stand-in Renderer draws.
 */
public final class JumperView
{
    int phase;

    float x, y;

    float followX, followY;

    public void setPhase(int phase)
    {
        this.phase = phase;
    }

    public void move(float fromX, float fromY, float toX, float toY)
    {
        x = toX;
        y = toY;
    }

    public void follow(float x, float y, boolean onInrun)
    {
        followX = x;
        followY = y;
    }
}
