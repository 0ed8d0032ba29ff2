/*
 * Shows the final standings as a table built from the session's results and returns to the main
 * menu on the right soft key. Every key reaches the table first, and the remaining hooks do
 * nothing.
 */
package hello;

import javax.microedition.lcdui.Graphics;

/**
 * The final standings by total points; the right soft key goes back to the main menu.
 */
public final class FinalResultsState implements GameState
{
    /**
     * Built from the session's results as they stand when this state is created, so the session
     * must exist by then; column 2 is the running total that Competition.record adds each jump's
     * points to.
     */
    private final ResultsTable resultsView = new ResultsTable(Skoki3D.getGame().session.results, 2);

    public final String getName()
    {
        return "FinalResultsState";
    }

    public final void update(float dt)
    {
        resultsView.update(dt);
    }

    public final void paint(Graphics g)
    {
        resultsView.paint(g);
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), LocalizedStrings.getLabel("SOFT_BUTTON_NEXT"));
    }

    public final void onKeyPressed(int keyCode)
    {
        resultsView.keyPressed(keyCode);
        // Game.onSoftRight forwards the right soft key as this same mapped code, so this
        // comparison catches it.
        if(keyCode == Skoki3D.minisoyoGameAction(Skoki3D.keySoftRight))
            Skoki3D.getInstance().showMainMenu();
    }

    public final void onKeyPressedRaw(int keyCode)
    {
    }

    public final void onKeyReleased(int keyCode)
    {
    }

    public final void onMessage(Message msg)
    {
    }

    public final void onEnter()
    {
    }

    public final void onExit()
    {
    }

    public final void finishSeries()
    {
    }
}
