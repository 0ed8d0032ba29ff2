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
        super(parent, names());
    }

    private static String[] names()
    {
        String[] names = new String[ReplayStore.saved.size()];
        for(int i = 0; i < names.length; i++)
            names[i] = ((Replay)ReplayStore.saved.elementAt(i)).jumperName;
        return names;
    }

    protected final String label(String key)
    {
        return key;
    }

    protected final void onSelect(String key)
    {
        ReplayMenu.selected = super.selected;
        Skoki3D.getGame().setState(new ReplayGameState());
        canvas.setScreen(Skoki3D.getGame());
    }
}
