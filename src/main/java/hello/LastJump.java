package hello;

/**
 * The result of the jump finished last.
 */
public final class LastJump
{
    public static float[] notes = new float[5];

    public static float points;

    /** Place in the series' standings; -1 until a jump is placed. */
    public static int place = -1;

    public static float distance;
}
