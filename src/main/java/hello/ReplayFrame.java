package hello;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One step of a jump, from one point to the next in the given phase (1 inrun, 2 flight, 4
 * outrun); recorded for replays and sent to the other phone.
 */
public final class ReplayFrame extends Message
{
    static final int TYPE = 70;

    public final float fromX, fromY, toX, toY;

    public final int phase;

    public ReplayFrame(float fromX, float fromY, float toX, float toY, int phase)
    {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        this.phase = phase;
    }

    public final int getType()
    {
        return TYPE;
    }

    final void write(DataOutputStream out) throws IOException
    {
        out.writeFloat(fromX);
        out.writeFloat(fromY);
        out.writeFloat(toX);
        out.writeFloat(toY);
        out.writeByte(phase);
    }
}
