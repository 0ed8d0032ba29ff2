package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The jumps of one series, one jumper at a time. A jump simulated on this phone runs through its
 * phases; one simulated on the other phone is shown from the frames it sends. Each result shows
 * for a moment, then the next jumper follows, and after the last one the series' results.
 */
public final class JumpWorld implements GameState
{
    private static final float RESULT_TIME = 2F;

    /** The phase of the jump simulated here; null while none runs. */
    private JumpPhase phase;

    /** Time left for the last result; 0 while a jump runs or is awaited. */
    private float resultTime;

    private int shownJumper;

    /** Shows the frames of the jumps simulated on the other phone. */
    private final ReplayGameState viewer = new ReplayGameState();

    public final String getName()
    {
        return "JumpWorld";
    }

    public final void onEnter()
    {
        begin();
    }

    public final void onExit()
    {
    }

    /** Starts the current jumper's jump, or the series' results after the last one. */
    private void begin()
    {
        resultTime = 0F;
        if(Competition.isSeriesOver())
            Skoki3D.getGame().setState(new ResultsGameState());
        else if(Competition.isSimulatedHere())
        {
            if(Competition.isPlayerTurn())
                ReplayStore.current = new Replay(Jumpers.names[Competition.currentJumper]);
            setPhase(new JumpSimulation(this, Hill.current.startX, Hill.current.startY));
        }
    }

    public final void setPhase(JumpPhase p)
    {
        phase = p;
        p.start();
    }

    /** Ends the jump simulated here: the player's replay is saved and the result goes to both phones. */
    final void finishJump(float distance, float[] notes)
    {
        phase = null;
        if(Competition.isPlayerTurn() && ReplayStore.recording)
            ReplayStore.saved.addElement(ReplayStore.current);
        JumpResultMessage result = new JumpResultMessage(Competition.currentJumper, distance, notes);
        if(Skoki3D.isMultiplayer())
            Skoki3D.getInstance().getConnection().send(result);
        onMessage(result);
    }

    public final void onMessage(Message msg)
    {
        if(msg instanceof ReplayFrame)
            viewer.replayJump((ReplayFrame)msg);
        else if(msg instanceof JumpResultMessage)
        {
            shownJumper = ((JumpResultMessage)msg).jumper;
            Competition.record((JumpResultMessage)msg);
            resultTime = RESULT_TIME;
        }
    }

    public final void update(float dt)
    {
        if(phase != null)
        {
            phase.update(dt);
            if(phase != null && Skoki3D.isFirePressed())
                phase.onKeyHeld(Canvas.FIRE);
        }
        else if(resultTime > 0F && ((resultTime -= dt) <= 0F || Competition.skipping))
            begin();
    }

    public final void paint(Graphics g)
    {
        if(phase != null)
            phase.paint(g);
        else
        {
            if(resultTime > 0F)
                paintResult(g);
            Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), null);
        }
    }

    private void paintResult(Graphics g)
    {
        int rowHeight = Fonts.getResultFont().getHeight();
        int top = Skoki3D.height / 2 - rowHeight;
        Painter.drawPanel(g, 0, top, Skoki3D.width, 3 * rowHeight);
        Painter.drawText(g, Jumpers.names[shownJumper] + "  " + LastJump.distance + " m", 4, top, Graphics.TOP | Graphics.LEFT, Fonts.getResultFont());
        String notes = "";
        for(int i = 0; i < LastJump.notes.length; i++)
            notes += LastJump.notes[i] + " ";
        Painter.drawText(g, notes, 4, top + rowHeight, Graphics.TOP | Graphics.LEFT, Fonts.getResultFont());
        Painter.drawText(g, (int)(LastJump.points * 10F) / 10F + " " + LocalizedStrings.getLabel("RESULTS_POINTS_SHORT") + "  (" + LastJump.place + ")", 4, top + 2 * rowHeight, Graphics.TOP | Graphics.LEFT, Fonts.getResultFont());
    }

    public final void onKeyPressed(int keyCode)
    {
        JumpPhase p = phase;
        if(p != null)
        {
            p.onKeyPressed(keyCode);
            p.onActionKey(keyCode);
        }
    }

    public final void onKeyPressedRaw(int keyCode)
    {
    }

    public final void onKeyReleased(int keyCode)
    {
    }

    public final void finishSeries()
    {
    }
}
