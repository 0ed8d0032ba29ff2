package hello;

/**
 * Game options chosen in the options menu.
 */
public final class Options
{
    /** Easy mode: take-off and landing happen by themselves. */
    public static boolean autoJump = false;
}
