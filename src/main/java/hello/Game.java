package hello;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game panel: it paints the whole screen through the renderer and hands updates, keys and the
 * other phone's messages to its current state.
 */
public final class Game extends Panel
{
    public Session session;

    GameState state;

    private final Renderer renderer = new Renderer();

    /** Messages from the other phone, handed to the state on the loop thread; null: link lost. */
    final Vector messages = new Vector();

    public Game()
    {
        super(null, Skoki3D.width, Skoki3D.height);
    }

    /** Starts a competition: a new session from its first series. */
    final void start()
    {
        session = new Session();
        Jumpers.init(Skoki3D.isMultiplayer());
        ReplayStore.recording = true;
        setState(new NextSerieState());
    }

    public final Renderer getRenderer()
    {
        return renderer;
    }

    public final void setState(GameState newState)
    {
        if(state != null)
            state.onExit();
        state = newState;
        newState.onEnter();
    }

    public final void onShow()
    {
        canvas.showLogo = false;
        setSoftLabels(null, null);
    }

    public final void update(float dt)
    {
        while(messages.size() > 0)
        {
            Message msg = (Message)messages.elementAt(0);
            messages.removeElementAt(0);
            if(msg == null)
            {
                Skoki3D.getInstance().showMainMenu();
                return;
            }
            state.onMessage(msg);
        }
        state.update(dt);
    }

    public final void paint(Graphics g)
    {
        g.translate(getX(), 0);
        renderer.paint(g);
        state.paint(g);
        g.translate(-getX(), 0);
    }

    public final void onSoftLeft()
    {
        Skoki3D.getInstance().showMainMenu();
    }

    public final void onSoftRight()
    {
        state.onKeyPressed(Skoki3D.minisoyoGameAction(Skoki3D.keySoftRight));
    }

    public final void onKeyPressed(int action)
    {
        state.onKeyPressed(action);
    }

    public final void onKeyReleased(int action)
    {
        state.onKeyReleased(action);
    }
}
