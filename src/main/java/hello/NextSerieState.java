/*
 * Shows the title of the coming series for two seconds, counted down in update. It then orders the
 * jumpers with Competition.startSerie and switches the game to a JumpWorld for the first jump;
 * keys and messages are ignored meanwhile.
 */
package hello;

import javax.microedition.lcdui.Graphics;

/**
 * Shows which series comes (qualifications or series n) for a moment, then its first jump.
 */
public final class NextSerieState implements GameState
{
    private float time = 2F;

    private String title;

    public final String getName()
    {
        return "NextSerieState";
    }

    public final void onEnter()
    {
        int serie = Skoki3D.getGame().session.serie;
        // Series 0 is the qualification; later series show the SERIE label and their number, so
        // serie 2 shows that label followed by " 2".
        title = serie == 0 ? LocalizedStrings.getLabel("QUALIFICATIONS") : LocalizedStrings.getLabel("SERIE") + " " + serie;
    }

    public final void update(float dt)
    {
        time -= dt;
        if(time <= 0F)
        {
            // Must run before setState, because JumpWorld.onEnter at once asks Competition whether
            // the series is over and whose turn it is.
            Competition.startSerie();
            Skoki3D.getGame().setState(new JumpWorld());
        }
    }

    public final void paint(Graphics g)
    {
        Painter.drawText(g, title, Skoki3D.width / 2, Skoki3D.height / 2, Graphics.TOP | Graphics.HCENTER, Fonts.getTitleFont());
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), null);
    }

    public final void onKeyPressed(int keyCode)
    {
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

    public final void onExit()
    {
    }

    public final void finishSeries()
    {
    }
}
