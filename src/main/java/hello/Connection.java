package hello;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

/**
 * The link to the other phone of a Bluetooth game. It stands in for the radio with a socket on
 * this machine: the host listens on socket://:PORT, the joiner opens socket://HOST:PORT, where HOST
 * and PORT come from the settings link.host and link.port. A reader thread hands the messages that
 * arrive to the game.
 */
public final class Connection implements Runnable
{
    private StreamConnection link;

    private DataInputStream in;

    private DataOutputStream out;

    private boolean closed;

    static Connection open(boolean host) throws IOException
    {
        String port = System.getProperty("link.port");
        if(port == null)
            port = "5151";
        String address = System.getProperty("link.host");
        if(address == null)
            address = "localhost";
        Connection connection = new Connection();
        if(host)
        {
            StreamConnectionNotifier notifier = (StreamConnectionNotifier)Connector.open("socket://:" + port);
            try
            {
                connection.link = notifier.acceptAndOpen();
            }
            finally
            {
                notifier.close();
            }
        }
        else
            connection.link = (StreamConnection)Connector.open("socket://" + address + ":" + port);
        connection.in = connection.link.openDataInputStream();
        connection.out = connection.link.openDataOutputStream();
        new Thread(connection).start();
        return connection;
    }

    public final synchronized void send(Message msg)
    {
        try
        {
            out.writeByte(msg.getType());
            msg.write(out);
            out.flush();
        }
        catch(IOException e)
        {
            // The reader finds the link lost and leaves the game.
        }
    }

    public final void run()
    {
        try
        {
            while(true)
                Skoki3D.getGame().messages.addElement(Message.read(in));
        }
        catch(IOException e)
        {
            if(!closed)
                Skoki3D.getGame().messages.addElement(null);
        }
    }

    final void close()
    {
        closed = true;
        try
        {
            link.close();
            in.close();
            out.close();
        }
        catch(IOException e)
        {
        }
    }
}
