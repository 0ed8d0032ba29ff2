package hello;

/**
 * The saved replays, listed by jumper name. Choosing one plays it in the game.
 */
public final class ReplayMenu extends MenuPanel
{
    /** Index into ReplayStore.saved of the replay chosen last. */
    public static int selected;

    public ReplayMenu(Panel parent)
    {
        super(parent, new String[ReplayStore.saved.size()]);
    }

    public final void onShow()
    {
        super.onShow();
        for(int i = 0; i < texts.length; i++)
            texts[i] = ((Replay)ReplayStore.saved.elementAt(i)).jumperName;
    }

    protected final void onSelect(String key)
    {
        ReplayMenu.selected = super.selected;
        Skoki3D.getGame().setState(new ReplayGameState());
        canvas.setScreen(Skoki3D.getGame());
    }
}
