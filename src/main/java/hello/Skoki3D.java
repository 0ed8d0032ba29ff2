package hello;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: loads the texts and art behind a splash, then runs the menu canvas. It also keeps the
 * key state, the game and the link to the other phone.
 */
public final class Skoki3D extends MIDlet
{
    public static final int width = 176;

    public static final int height = 208;

    /** The panels sit below the 60-pixel strip at the top of the menu canvas. */
    public static final int menuTop = 64;

    public static final int textOffset = 8;

    public static final int keySoftLeft = -6;

    public static final int keySoftRight = -7;

    private static Skoki3D instance;

    private static Game game;

    private static boolean client;

    private static boolean leftPressed, rightPressed, firePressed;

    private Connection connection;

    private SplashCanvas waitScreen;

    MenuPanel mainMenu;

    public static final Skoki3D getInstance()
    {
        return instance;
    }

    public static final Game getGame()
    {
        return game;
    }

    protected final void startApp()
    {
        instance = this;
        LocalizedStrings.loadLabels();
        showWait("SPLASH_WAIT");
        Painter.load();
        game = new Game();
        GameCanvas.start();
        mainMenu = new MenuPanel(null, new String[] {"MAIN_MENU_PLAY", "MAIN_MENU_REPLAYS", "MAIN_MENU_OPTIONS", "MAIN_MENU_HELP", "MAIN_MENU_CREDITS", "MAIN_MENU_QUIT"});
        Display.getDisplay(this).setCurrent(GameCanvas.getInstance());
        GameCanvas.getInstance().startThread();
        GameCanvas.getInstance().setScreen(mainMenu);
        waitScreen.stopAnimation();
    }

    protected final void pauseApp()
    {
    }

    public final void destroyApp(boolean unconditional)
    {
        closeConnection();
        GameCanvas.stop();
    }

    /** Shows the shared wait screen with the text under key. */
    final void showWait(String key)
    {
        waitScreen = new SplashCanvas(null, 0, LocalizedStrings.getLabel(key));
        Display.getDisplay(this).setCurrent(waitScreen);
    }

    /** Ends the wait screen and shows the menu canvas again. */
    final void showCanvas()
    {
        waitScreen.stopAnimation();
        Display.getDisplay(this).setCurrent(GameCanvas.getInstance());
    }

    public final void onSkip()
    {
        showWait("RESULTS_WAIT");
    }

    /** Leaves the game for the main menu and closes the link to the other phone. */
    final void showMainMenu()
    {
        closeConnection();
        GameCanvas.getInstance().setScreen(mainMenu);
    }

    /**
     * Opens the link behind a wait screen, as the host or as the joiner, and starts the game on
     * both phones. A failure shows an alert over the menu.
     */
    final void connect(final boolean host)
    {
        showWait(host ? "BLUETOOTH_SEARCHING_CLIENTS" : "BLUETOOTH_JOINING_GAME");
        new Thread()
        {
            public final void run()
            {
                try
                {
                    connection = Connection.open(host);
                }
                catch(IOException e)
                {
                    waitScreen.stopAnimation();
                    Alert alert = new Alert(null, LocalizedStrings.getLabel(host ? "BLUETOOTH_UNAVAILABLE_SERVER" : "BLUETOOTH_UNAVAILABLE"), null, AlertType.ERROR);
                    alert.setTimeout(2000);
                    Display.getDisplay(Skoki3D.this).setCurrent(alert, GameCanvas.getInstance());
                    return;
                }
                client = !host;
                game.start();
                GameCanvas.getInstance().setScreen(game);
                showCanvas();
            }
        }.start();
    }

    final void closeConnection()
    {
        if(connection != null)
            connection.close();
        connection = null;
    }

    public final Connection getConnection()
    {
        return connection;
    }

    public static final boolean isMultiplayer()
    {
        return instance.connection != null;
    }

    /** True on the phone that joined a Bluetooth game. */
    public static final boolean isClient()
    {
        return client && isMultiplayer();
    }

    /** Maps the soft-key codes of other devices onto -6 and -7. */
    public static final int minisoyoKeyConvert(int key)
    {
        if(key == -21 || key == -202)
            return keySoftLeft;
        if(key == -22 || key == -203)
            return keySoftRight;
        return key;
    }

    public static final int minisoyoGameAction(int key)
    {
        if(key == keySoftLeft || key == keySoftRight)
            return key;
        try
        {
            return GameCanvas.getInstance().getGameAction(key);
        }
        catch(IllegalArgumentException e)
        {
            return 0;
        }
    }

    public static final void setKeyState(int action, boolean pressed)
    {
        if(action == Canvas.LEFT)
            leftPressed = pressed;
        else if(action == Canvas.RIGHT)
            rightPressed = pressed;
        else if(action == Canvas.FIRE)
            firePressed = pressed;
    }

    public static final boolean isLeftPressed()
    {
        return leftPressed;
    }

    public static final boolean isRightPressed()
    {
        return rightPressed;
    }

    public static final boolean isFirePressed()
    {
        return firePressed;
    }

    /** The background under the wait screens: the sky and a plain band below the top strip. */
    public static final void paintBackground(Graphics g)
    {
        g.setColor(0x9fdffd);
        g.fillRect(0, 60, width, height - 60);
    }
}
