package hello;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message between the two phones of a Bluetooth game: its type byte, then its fields.
 */
public abstract class Message
{
    public abstract int getType();

    /** Writes the fields after the type. */
    void write(DataOutputStream out) throws IOException
    {
    }

    /** Reads one message, type first. */
    static Message read(DataInputStream in) throws IOException
    {
        int type = in.readByte();
        if(type == ContinueMessage.TYPE)
            return new ContinueMessage();
        if(type == ReplayFrame.TYPE)
            return new ReplayFrame(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readByte());
        if(type == JumpResultMessage.TYPE)
        {
            int jumper = in.readByte();
            float distance = in.readFloat();
            float[] notes = new float[5];
            for(int i = 0; i < notes.length; i++)
                notes[i] = in.readFloat();
            return new JumpResultMessage(jumper, distance, notes);
        }
        throw new IOException("Unknown message type " + type);
    }
}
