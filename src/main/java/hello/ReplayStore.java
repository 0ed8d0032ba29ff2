package hello;

import java.util.Vector;

/**
 * The player's jump being recorded and the replays saved so far.
 */
public final class ReplayStore
{
    public static Replay current = new Replay("");

    public static final Vector saved = new Vector();

    /** On from a competition's start; a finished player's jump is saved while it is on. */
    public static boolean recording;
}
