/*
 * Drives the game through the emulator with fixed 0.05-second ticks and checks take-off, flight,
 * landing and points, the flow of the series, skipping, the hill's ground lookups and the
 * standings order. Setup starts the emulator, turns off auto jump and ticks until a JumpWorld is
 * current; tests go on from there or force one jumper's jump with jumpOf. Results are read from
 * the jumper view, the frames in ReplayStore.current, LastJump and the session results.
 * Options.autoJump and the key state are static, so the helpers release the keys they set.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Plays a competition through the game panel, ticking it as the canvas loop does. */
public class CompetitionTest
{
    private Game game;

    private JumperView view;

    @Before
    public void start() throws Exception
    {
        Emulator.start();
        game = Skoki3D.getGame();
        view = game.getRenderer().getJumperView();
        Options.autoJump = false;
        game.start();
        tickUntil(new Emulator.Condition()
        {
            public boolean holds()
            {
                return game.state instanceof JumpWorld;
            }
        });
    }

    private void tickUntil(Emulator.Condition condition) throws Exception
    {
        for(int i = 0; !condition.holds(); i++)
        {
            // 20000 ticks are 1000 seconds of game time; past that the test fails instead of
            // hanging.
            assertTrue("too many ticks", i < 20000);
            game.update(0.05F);
        }
    }

    private void jumpOf(int jumper)
    {
        Competition.currentJumper = jumper;
        // A fresh JumpWorld for the chosen jumper, ticked once to start it.
        game.setState(new JumpWorld());
        game.update(0.05F);
    }

    private void tickUntilFlight() throws Exception
    {
        tickUntil(new Emulator.Condition()
        {
            public boolean holds()
            {
                return view.phase == 2;
            }
        });
    }

    private static float speed(ReplayFrame f)
    {
        // Frame length over the tick time gives units per second, treating each frame as one
        // 0.05-second tick.
        return (float)Math.sqrt((f.toX - f.fromX) * (f.toX - f.fromX) + (f.toY - f.fromY) * (f.toY - f.fromY)) / 0.05F;
    }

    /** The player's first flight frame and the last inrun frame: {take-off x, flight speed, inrun speed}. */
    private float[] playerTakeOff(final boolean press, final boolean hold) throws Exception
    {
        jumpOf(0);
        tickUntil(new Emulator.Condition()
        {
            public boolean holds()
            {
                // The press or hold starts once the jumper passes x = -14 on the inrun.
                return view.x > -14F;
            }
        });
        if(press)
            game.onKeyPressed(Canvas.FIRE);
        Skoki3D.setKeyState(Canvas.FIRE, hold);
        tickUntilFlight();
        Skoki3D.setKeyState(Canvas.FIRE, false);
        // One tick after the phase turns to flight records a flight frame, so the last frame is
        // that and the one before is taken as the last inrun frame.
        game.update(0.05F);
        Vector frames = ReplayStore.current.frames;
        ReplayFrame flight = (ReplayFrame)frames.lastElement();
        assertEquals(2, flight.phase);
        return new float[] {flight.fromX, speed(flight), speed((ReplayFrame)frames.elementAt(frames.size() - 2))};
    }

    @Test
    public void inrunTakesOffByItsBranches() throws Exception
    {
        // No press takes off past x = 5 at about half the inrun speed; a press takes off at x = 2
        // and a held key at once before 0, both keeping the speed.
        float[] none = playerTakeOff(false, false);
        assertTrue("past the edge", none[0] > 5F);
        assertEquals(0.5F, none[1] / none[2], 0.1F);
        float[] pressed = playerTakeOff(true, false);
        assertEquals(2F, pressed[0], 0.01F);
        assertEquals(1F, pressed[1] / pressed[2], 0.2F);
        float[] held = playerTakeOff(false, true);
        assertTrue("at once", held[0] < 0F);
        assertEquals(1F, held[1] / held[2], 0.2F);
        Options.autoJump = true;
        // Auto jump takes off at x = 2, as a press does.
        assertEquals(2F, playerTakeOff(false, false)[0], 0.01F);
        // A computer jumper takes off from the edge at the speed of its skill (58), plus the impulse.
        jumpOf(7);
        tickUntilFlight();
        game.update(0.05F);
        // Skill 58 gives 80 + (1.16 - 1)·6 = 80.96 km/h, about 22.49 m/s; with the 2.5 impulse the
        // expected flight speed is about √(505.8 + 6.25) ≈ 22.63 m/s.
        float speed = (80F + (58F / 50F - 1F) * 6F) / 3.6F;
        // Distance from the take-off point (2, 0.5) after one tick, turned into a speed.
        float flown = (float)Math.sqrt((view.x - 2F) * (view.x - 2F) + (view.y - 0.5F) * (view.y - 0.5F)) / 0.05F;
        assertEquals(Math.sqrt(speed * speed + 2.5F * 2.5F), flown, 0.5F);
    }

    /** Flies the player from the edge at 23 m/s and returns the distance. */
    private float flight(boolean lean, int landingPresses) throws Exception
    {
        jumpOf(0);
        JumpWorld world = (JumpWorld)game.state;
        // Skips the inrun: flight starts at the edge point (2, 0.5) at 23 m/s.
        world.setPhase(new FlightPhase(world, 23F, 2F, 0.5F, false));
        Skoki3D.setKeyState(Canvas.RIGHT, lean);
        // 1.5 seconds of flight, with RIGHT held only for the leaning jump.
        for(int i = 0; i < 30; i++)
            game.update(0.05F);
        Skoki3D.setKeyState(Canvas.RIGHT, false);
        for(int i = 0; i < landingPresses; i++)
            game.onKeyPressed(Canvas.FIRE);
        // -1 marks no landing yet; the loop waits until a place is set.
        LastJump.place = -1;
        tickUntil(new Emulator.Condition()
        {
            public boolean holds()
            {
                return LastJump.place != -1;
            }
        });
        return LastJump.distance;
    }

    @Test
    public void landingGivesDistanceNotesPointsAndPlace() throws Exception
    {
        // The poor jump neither leans nor presses FIRE; the good one leans and presses twice.
        float poor = flight(false, 0);
        float poorNote = LastJump.notes[2];
        float good = flight(true, 2);
        assertTrue(good + " > " + poor, good > poor);
        float[] notes = (float[])LastJump.notes.clone();
        java.util.Arrays.sort(notes);
        assertTrue(notes[0] >= 0F && notes[4] <= 20F && notes[2] > poorNote);
        for(int i = 0; i < 5; i++)
            assertEquals(0F, notes[i] * 2F % 1F, 0F);
        assertEquals(0F, good * 2F % 1F, 0F);
        // 60 points plus 1.8 per metre beyond 90, plus the three middle notes of the sorted five,
        // dropping the highest and the lowest.
        assertEquals(60F + (good - 90F) * 1.8F + notes[1] + notes[2] + notes[3], LastJump.points, 0.01F);
        assertEquals(LastJump.points, game.session.results[0][1], 0F);
        assertEquals(1, LastJump.place);
    }

    private void tickUntilState(final Class type) throws Exception
    {
        tickUntil(new Emulator.Condition()
        {
            public boolean holds()
            {
                return type.isInstance(game.state);
            }
        });
    }

    @Test
    public void seriesGoOnToTheFinalResultsAndTheMainMenu() throws Exception
    {
        Options.autoJump = true;
        float[] totals = new float[Jumpers.names.length];
        // Three series: qualifications, then 1 and 2; each stops on its results and the right soft
        // key goes on.
        for(int serie = 0; serie < 3; serie++)
        {
            assertEquals(serie, game.session.serie);
            tickUntilState(ResultsGameState.class);
            for(int i = 0; i < totals.length; i++)
            {
                // Every jumper has a distance in every series.
                assertTrue(game.session.results[i][0] > 0F);
                totals[i] += game.session.results[i][1];
            }
            game.onSoftRight();
        }
        assertTrue(game.state instanceof FinalResultsState);
        for(int i = 0; i < totals.length; i++)
            assertEquals(totals[i], game.session.results[i][2], 0.01F);
        // From the final results the right soft key ends recording and returns to the main menu.
        game.onSoftRight();
        assertFalse(ReplayStore.recording);
        assertTrue(Emulator.screen() == Skoki3D.getInstance().mainMenu);
    }

    @Test
    public void skipPlaysTheComputerJumpsUpToThePlayersTurn() throws Exception
    {
        // In the qualifications the player jumps last.
        assertEquals(7, Competition.currentJumper);
        // Skip plays the computer jumps and stops at the player's turn, which wraps round to
        // jumper 0.
        game.onSoftRight();
        assertEquals(0, Competition.currentJumper);
        assertTrue(game.state instanceof JumpWorld);
        for(int i = 1; i < Jumpers.names.length; i++)
            assertTrue(game.session.results[i][0] > 50F);
        // Every computer jumper has landed beyond 50, while the player has no points yet.
        assertEquals(0F, game.session.results[0][1], 0F);
    }

    @Test
    public void groundLookupsAndTheLandingDistance()
    {
        float[] point = new float[3];
        float[] normal = new float[3];
        // The inrun at x = -10 lies at y = 1.5; up to 0.5 above it still counts.
        assertTrue(Hill.findGround(point, normal, -10F, 1.9F, true));
        assertEquals(1.5F, point[1], 0.001F);
        // The normal has unit length and points up and forward.
        assertEquals(1F, normal[0] * normal[0] + normal[1] * normal[1], 0.001F);
        assertTrue(normal[0] > 0F && normal[1] > 0F);
        // 2.1 is 0.6 above the inrun, past the 0.5 allowed.
        assertFalse(Hill.findGround(point, normal, -10F, 2.1F, true));
        // Under the table edge both lookups hold: floorFirst picks the inrun or the landing slope.
        assertTrue(Hill.findGround(point, normal, 0F, -5F, true));
        assertEquals(0F, point[1], 0.001F);
        assertTrue(Hill.findGround(point, normal, 0F, -5F, false));
        assertEquals(-3F, point[1], 0.001F);
        // Far beyond the hill no ground is found.
        assertFalse(Hill.findGround(point, normal, 500F, -100F, false));
        // Along the slope, not across: three segments of 10 m in x.
        assertEquals(10.440F + 11.180F + 11.927F, Hill.current.distance(30F), 0.01F);
    }

    @Test
    public void standingsPutTheHighestFirstAndKeepTiesInOrder()
    {
        float[][] results = {{0F, 10F, 0F}, {0F, 30F, 0F}, {0F, 10F, 0F}, {0F, 20F, 0F}};
        int[] order = ResultsTable.order(results, 1);
        // Jumpers 0 and 2 tie at 10 and keep their index order.
        assertEquals("1 3 0 2", order[0] + " " + order[1] + " " + order[2] + " " + order[3]);
    }
}
