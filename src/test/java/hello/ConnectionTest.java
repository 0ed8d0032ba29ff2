/*
 * Runs both ends of the link in one process against one emulator, so every message either end
 * receives lands in the single game's messages queue. listen opens the host end on its own thread
 * and waits half a second before the joiner opens, then the thread is joined so host[0] is set.
 * Each test picks its own link.port through a system property. next waits for the queue and takes
 * its head, so messages are read in arrival order.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Both ends of the link on this machine, in one emulator. */
public class ConnectionTest
{
    private static Message next() throws Exception
    {
        Emulator.waitFor(new Emulator.Condition()
        {
            public boolean holds()
            {
                // Waits on the shared game's queue, whichever end sent the message.
                return !Skoki3D.getGame().messages.isEmpty();
            }
        });
        Message msg = (Message)Skoki3D.getGame().messages.elementAt(0);
        // Removing the head keeps the queue first in, first out.
        Skoki3D.getGame().messages.removeElementAt(0);
        return msg;
    }

    /** Opens the host end on a thread of its own and gives it time to listen. */
    private static Thread listen(final Connection[] host) throws Exception
    {
        Thread listening = new Thread()
        {
            public void run()
            {
                try
                {
                    host[0] = Connection.open(true);
                }
                catch(Exception e)
                {
                    // A failed open is only printed, leaving host[0] null so the test fails when
                    // it uses it.
                    e.printStackTrace();
                }
            }
        };
        listening.start();
        // Gives the host end half a second to start listening before the joiner opens.
        Thread.sleep(500);
        return listening;
    }

    @Test
    public void continueMovesTheJoinerOnAndFramesAndResultsArriveIntact() throws Exception
    {
        Emulator.start();
        System.setProperty("link.port", "5297");
        final Connection[] host = new Connection[1];
        Thread listening = listen(host);
        Connection joiner = Connection.open(false);
        // After the join, host[0] is set if opening succeeded.
        listening.join();

        Game game = Skoki3D.getGame();
        game.start();
        game.setState(new ResultsGameState());
        host[0].send(new ContinueMessage());
        // A ContinueMessage on the series results moves to NextSerieState and raises the series to
        // 1.
        game.state.onMessage(next());
        assertTrue(game.state instanceof NextSerieState);
        assertEquals(1, game.session.serie);

        joiner.send(new ReplayFrame(1F, 2.5F, -3F, 4F, 2));
        joiner.send(new JumpResultMessage(3, 95.5F, new float[] {17F, 17.5F, 18F, 18.5F, 19F}));
        ReplayFrame frame = (ReplayFrame)next();
        // Comparing the string form checks every float and the phase byte after the stream.
        assertEquals("1.0 2.5 -3.0 4.0 2", frame.fromX + " " + frame.fromY + " " + frame.toX + " " + frame.toY + " " + frame.phase);
        JumpResultMessage result = (JumpResultMessage)next();
        assertEquals(3, result.jumper);
        assertEquals(95.5F, result.distance, 0F);
        assertEquals(18.5F, result.notes[3], 0F);

        // Closing one end: the other finds the link lost and leaves the game.
        host[0].close();
        // A lost link puts a null into the queue, which next returns as it is.
        assertNull(next());
        joiner.close();
    }

    @Test
    public void theJoinersRightSoftKeyLeavesTheHostOnTheSeriesResults() throws Exception
    {
        Emulator.start();
        System.setProperty("link.port", "5298");
        Connection[] host = new Connection[1];
        Thread listening = listen(host);
        // Joins through the menu path, which runs on its own thread; the wait below ends when the
        // game screen shows and the client flag is set.
        Skoki3D.getInstance().connect(false);
        listening.join();
        final Game game = Skoki3D.getGame();
        Emulator.waitFor(new Emulator.Condition()
        {
            public boolean holds() throws Exception
            {
                return Emulator.screen() == game && Skoki3D.isClient();
            }
        });

        // Both ends share this emulator's game: a 67 from the joiner would come back to it.
        game.setState(new ResultsGameState());
        Emulator.press(Skoki3D.keySoftRight);
        Thread.sleep(500);
        // The joiner's right soft key leaves the state and series unchanged after half a second.
        assertTrue(game.state instanceof ResultsGameState);
        assertEquals(0, game.session.serie);
        // Closing the host end sends the joiner back to the main menu.
        host[0].close();
        Emulator.waitFor(new Emulator.Condition()
        {
            public boolean holds() throws Exception
            {
                return Emulator.screen() == Skoki3D.getInstance().mainMenu;
            }
        });
    }
}
