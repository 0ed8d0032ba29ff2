package hello;

import java.util.Vector;

/**
 * The recorded frames of one jump.
 */
public final class Replay
{
    public final String jumperName;

    public final Vector frames = new Vector();

    public Replay(String jumperName)
    {
        this.jumperName = jumperName;
    }
}
