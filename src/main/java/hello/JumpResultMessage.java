/*
 * Carries a finished jump's jumper, distance and judges' notes to the other phone, where
 * Message.read rebuilds it after the type byte.
 */
package hello;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The result of a finished jump: the jumper, the distance and the judges' notes.
 */
public final class JumpResultMessage extends Message
{
    static final int TYPE = 82;

    final int jumper;

    final float distance;

    final float[] notes;

    JumpResultMessage(int jumper, float distance, float[] notes)
    {
        this.jumper = jumper;
        this.distance = distance;
        this.notes = notes;
    }

    public final int getType()
    {
        return TYPE;
    }

    final void write(DataOutputStream out) throws IOException
    {
        // The order jumper, distance, notes must match Message.read, which reads the jumper back
        // as one signed byte and exactly five notes.
        out.writeByte(jumper);
        out.writeFloat(distance);
        for(int i = 0; i < notes.length; i++)
            out.writeFloat(notes[i]);
    }
}
