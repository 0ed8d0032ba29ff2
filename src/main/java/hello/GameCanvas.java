/*
 * Runs the full-screen game canvas. A background thread ticks every frameDelay milliseconds,
 * slides panels in and out, hands queued key events to the current Panel and repaints. Platform
 * key callbacks only record held state and append to eventQueue. processEvents drains that queue
 * on the loop thread, so panel handlers run there. setScreen turns the shown panel into
 * previousScreen, which updateTransition slides off to the right while updateMenuScroll brings the
 * new one in from the left. start() builds and initialises the singleton but runs no loop, and
 * nothing moves until startThread() is called.
 */
package hello;

import com.nokia.mid.ui.DeviceControl;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements CommandListener
{
    private boolean                   hasDeviceControl    = false;   // podświetlenie
    /**
     * Static like tileImage, so it is chosen by the first init() that loads an image and is kept
     * by later instances.
     */
    private static int                backgroundMode      = 0;       // 1-checkerboard, 2-TilePattern
    private Thread                    gameThread          = null;

    private boolean                   running             = false;

    /**
     * Sleep per tick in milliseconds; 50 gives at most 20 ticks per second, fewer when update
     * itself takes time.
     */
    private int                       frameDelay;                    // 1000 / fps

    private Panel               currentScreen       = null;

    /**
     * The panel sliding out after setScreen. It is non-null only while updateTransition is still
     * moving it, and paint on the UI thread reads it too.
     */
    private Panel               previousScreen      = null;

    /**
     * Together with screenY and screenWidth, this is the area the current panel is centred in
     * horizontally and pinned to vertically; init() sets it.
     */
    private int                       screenX;

    private int                       screenY;

    private int                       screenWidth;

    private static Image              tileImage           = null;

    private Image                     logo                = null;

    private int                       logoY               = 0;

    private int                       logoX               = 0;

    /**
     * Set both by start() and by init(), and cleared by stop().
     */
    public static GameCanvas          instance            = null;

    // -----------------------------Input
    // -------------------------------------------------

    public static Vector              eventQueue          = new Vector();

    // -----------------------------Background
    // -------------------------------------------------
    static int                        tileSize            = 0;

    /**
     * Checkerboard columns per scale image width; init() divides the image width by this to get
     * tileSize, and paint draws one more column than this.
     */
    static int                        tileCols            = 8;

    /**
     * The checkerboard starts below the scale image, so its top equals that image's height.
     */
    static int                        tileOffsetY         = 0;

    /**
     * Rows that fit between tileOffsetY and the screen bottom, computed in init().
     */
    static int                        tileRows            = 0;

    public boolean showLogo=true;
    /**
     * Null before start() and after stop().
     */
    public static final GameCanvas getInstance()
    {
        return instance;
    }

    public static final void start()
    {
        instance = new GameCanvas();
        instance.init();
    }

    /**
     * Only asks the loop to end; the thread finishes after its current sleep and update, and
     * instance is cleared so getInstance returns null.
     */
    public static final void stop()
    {
        instance.stopThread();
        instance = null;
    }

    /**
     * One queued key transition, with the key already converted by minisoyoKeyConvert.
     */
    private static final class KeyEvent
    {
        public KeyEvent(int key, boolean pressed)
        {
            this.key = key;
            this.pressed = pressed;
        }

        public int key;

        public boolean pressed;
    }

    public GameCanvas()
    {
        try
        {
            // Sprawdzenie nokia device
            Class.forName("com.nokia.mid.ui.DeviceControl"); // do podświetlenia
            hasDeviceControl = true;
        }
        catch(ClassNotFoundException ex)
        {
        }

        setFullScreenMode(true); // nie chcemy tytułu i paska statusu

        frameDelay = 50;

        Panel.initialize();
        
        setFullScreenMode(true);

    }

    public final void startThread()
    {
        // Create and start thread
        gameThread = new Thread()
        {
            // Set when the thread object is created, so the first dt covers the first sleep plus
            // any delay before start.
            private long lastFrameTime = System.currentTimeMillis();

            public final void run()
            {
                // A thread replaced by a later startThread ends too.
                while(running && gameThread == this)
                {
                    try
                    {
                        Thread.sleep(frameDelay);
                        long currentTime = System.currentTimeMillis();
                        // Elapsed seconds since the last tick, e.g. a 50 ms sleep plus 5 ms of
                        // work gives 0.055.
                        float dt = (currentTime - lastFrameTime) / 1000F; // czas
                                                                                 // na
                                                                                 // oborót
                        lastFrameTime = currentTime;
                        update(dt);
                    }
                    catch(Exception e)
                    {
                         // Any exception from a tick stops the loop for good; moving again needs
                         // another startThread.
                         running = false;
                    }
                }
            }
        };

        // Set before start() so the new thread's loop condition already holds on its first check.
        running = true;
        gameThread.start();
    }

    /**
     * Stops the main loop.
     */
    public final void stopThread()
    {
        if(gameThread != null) running = false;
    }

    // ---------------------------------------------------------------------------------------------
    // Dodaj komendę do wykonania
    // ---------------------------------------------------------------------------------------------
    public final void queueKey(int key, boolean pressed)
    {
        eventQueue.addElement(new KeyEvent(key, pressed));
    }

    // ---------------------------------------------------------------------------------------------
    // Wykonaj komende
    // ---------------------------------------------------------------------------------------------
    public final void processEvents()
    {
        // Drains in arrival order, and events added while draining are handled in the same call.
        // With no current screen the events are still removed and so dropped.
        while(eventQueue.size() > 0)
        {
            KeyEvent keyEvent = (KeyEvent)eventQueue.elementAt(0);          
            eventQueue.removeElementAt(0);
            if(keyEvent.pressed)
            {
                if(currentScreen!=null)
                {
            	// Soft keys go to their own handlers and only on press; their release still
            	// reaches onKeyReleased as a game action.
            	if (keyEvent.key == Skoki3D.keySoftLeft)
            		currentScreen.onSoftLeft();
            	else if (keyEvent.key == Skoki3D.keySoftRight)
            		currentScreen.onSoftRight();
            	else
                currentScreen.onKeyPressed(Skoki3D.minisoyoGameAction(keyEvent.key));
                }
            } else
            {
                if(currentScreen != null)
                {
                    currentScreen.onKeyReleased(Skoki3D.minisoyoGameAction(keyEvent.key));
                }
            }
        }

    }

    public final void keyPressed(int keyCode)
    {

        // Converted once here, so the held-key state and the queued event use the same code.
        keyCode = Skoki3D.minisoyoKeyConvert(keyCode);
        // Held state changes at once on the input thread, so polling such as isRightPressed sees
        // the key before the queued event is processed.
        Skoki3D.setKeyState(Skoki3D.minisoyoGameAction(keyCode), true);
        queueKey(keyCode, true);
    }

    protected final void keyReleased(int keyCode)
    {

        keyCode = Skoki3D.minisoyoKeyConvert(keyCode);
        Skoki3D.setKeyState(Skoki3D.minisoyoGameAction(keyCode), false);
        queueKey(keyCode, false);
    }

    private final void updateMenuScroll()
    {
        int cX = currentScreen.getX();
        // Centre of the screen area, e.g. width 176, panel width 120 and screenX 0 give 28.
        int targetX = ((screenWidth - currentScreen.getWidth()) >> 1) + screenX;
        if(cX < targetX)
        {
            // A quarter of the remaining gap per tick; once the gap is under 4 the step rounds to
            // 0 and the panel snaps to the target. From -352 to 0 it goes -264, -198, -149 and so
            // on. Only rightward moves happen, so a panel right of the target stays there.
            int dX = (targetX - cX) / 4;
            int newX = cX + dX;
            if(cX == newX) newX = targetX;
            currentScreen.setX(newX);
        }
        // Y is reset every tick, which replaces the centred Y that setScreen gave.
        currentScreen.setY(screenY);
    }

    private final void updateTransition()
    {
        int transitionDist = Skoki3D.width;
        int cX = previousScreen.getX();
        // From x 0 with width 176 the old panel moves to 44, 77, 101 and so on; when the gap drops
        // below 4 the step becomes 0 and the panel is dropped.
        int dX = (transitionDist - cX) / 4;
          if(dX > 0)
         {
           previousScreen.setX(cX + dX);
          }else {
          previousScreen = null;
         }
    }

    private final void update(float dt)
    {

        // Slides the old panel, then advances and scrolls the new one, then runs queued keys, so
        // handlers see this tick's positions; repaint only requests a paint on the UI thread.
        if(previousScreen != null) updateTransition();
        if(currentScreen != null)
        {
            currentScreen.update(dt);
            updateMenuScroll();

        }

        processEvents();
        repaint();

        if(hasDeviceControl) DeviceControl.setLights(0, 100); // keep the backlight on

    }

    // *********************************************************************************************
    // MENUS
    // *********************************************************************************************
    public final void setScreen(Panel form)
    {
        form.setCanvas(this);
        // onShow runs before the swap, while currentScreen still holds the old panel.
        form.onShow();
        previousScreen = currentScreen;
        currentScreen = form;
        // Unary minus binds before the shift, so this is -2 * width, e.g. -352 for width 176, two
        // screens to the left; updateMenuScroll slides it in.
        int formX = -Skoki3D.width << 1;
        // Vertically centred, e.g. height 208 and panel height 120 give 44.
        int formY = (Skoki3D.height - currentScreen.getHeight()) >> 1;
        currentScreen.setPosition(formX, formY);
        // The panel that slides out shows no soft-key labels.
        if(previousScreen != null) previousScreen.setSoftLabels("", "");
        
    }

    public static final Vector split(String text, String delim)
    {
        Vector ret = new Vector();
        int i = 0;
        int pos;
        while((pos = text.indexOf(delim, i)) != -1)
        {
            ret.addElement(text.substring(i, pos));
            // Resumes one character past each match; with "," the text "a,,b," gives "a", "", "b",
            // because a trailing delimiter adds no empty part.
            i = pos + 1;
        }
        // The last part has no delimiter after it.
        if(i < text.length())
            ret.addElement(text.substring(i));
        return ret;
    }

    public static final Vector wrapText(Font font, int width, String text)
    {
        Vector words = new Vector();
        Vector wrappedText = new Vector();
        int i = 0;
        int pos;
        while((pos = text.indexOf(" ", i)) != -1)
        {
            // Each word keeps its trailing space, so words join without a separator and a line's
            // width includes that space.
            words.addElement(text.substring(i, pos + 1));
            i = pos + 1;
        }
        // The last word has no space after it.
        if(i < text.length())
            words.addElement(text.substring(i));
        StringBuffer currentLine = new StringBuffer();
        for(i = 0; i < words.size(); i++)
        {
            String word = (String)words.elementAt(i);

            // Greedy fill: if the line plus the next word is wider than width, the line is closed
            // and the word starts a new one; a single word wider than width is never split.
            if(font.stringWidth(word + currentLine.toString()) > width)
            {
                wrappedText.addElement(currentLine.toString());
                currentLine = new StringBuffer(word);
            } else
            {
                currentLine.append(word);
            }
        }
        // The last line is always added, so empty text yields one empty line.
        wrappedText.addElement(currentLine.toString());
        return wrappedText;
    }

    public final void commandAction(Command command, Displayable displayable)
    {

        switch(command.getCommandType())
        {

            // OK stops the loop and ends the MIDlet.
            case Command.OK:
                running = false;

                // destroyApp(false) runs Skoki3D's cleanup before notifyDestroyed tells the
                // platform the MIDlet has ended.
                Skoki3D.getInstance().destroyApp(false);
                Skoki3D.getInstance().notifyDestroyed();
                break;
          
            default:
            break;
        }
    }

    protected final void paint(Graphics g)
    {
        if(tileImage != null)
        {
            if(backgroundMode == 2)
            {
                int iw = tileImage.getWidth();
                int ih = tileImage.getHeight();
                // One extra tile in each direction covers partial tiles at the right and bottom,
                // e.g. width 176 with 40-pixel tiles draws 5 columns.
                int fillWidth = Skoki3D.width / iw;
                int fillHeight = Skoki3D.height / ih;
                for(int i = 0; i <= fillWidth; i++)
                {
                    for(int j = 0; j <= fillHeight; j++)
                    {
                        g.drawImage(tileImage, i * iw, j * ih, 0);
                    }
                }
 
            } else
            {
                for(int i = 0; i <= tileCols; i++)
                {
                    for(int j = 0; j <= tileRows; j++)
                    {
                        // (i + j % 2) % 2 flips the colour on each step along a row or down a
                        // column, giving a checkerboard.
                        int m = (i + j % 2) % 2;
                        if(m == 0)
                            g.setColor(0xff5e8ba0);
                        else
                            g.setColor(0xff9fdffd);
                        g.fillRect(i * tileSize, j * tileSize + tileOffsetY, tileSize, tileSize);
                    }
                }
                // The scale image is drawn over the top-left, above the checkerboard rows.
                g.drawImage(tileImage, 0, 0, 0);
            }
        } else
        {
            // Flat fill when neither background image loaded.
            g.setColor(0xff404080);
            g.fillRect(0, 0, Skoki3D.width, Skoki3D.height);
        }

        if(logo != null && showLogo) g.drawImage(logo, logoX, logoY, 0);

        // The loop thread may clear previousScreen at any time, so it is read once.
        Panel previous = previousScreen;
        if(previous != null) previous.paint(g);
        if(currentScreen != null) currentScreen.paint(g);

        // The overlay is drawn only when no panel is sliding out, with the clip reset to the whole
        // screen first.
        if(previousScreen == null && currentScreen != null)
        {
            g.setClip(0, 0, Skoki3D.width, Skoki3D.height);
            currentScreen.paintOverlay(g);
        }
    }

    public final void init()
    {
        // Also sets instance, so a canvas made with new and then init() becomes the singleton.
        instance = this;
        try
        {
            // A missing logo leaves logo null and paint skips it.
            logo = Image.createImage("/logoBackground.png");
        }
        catch(Exception e)
        {
        }

        try
        {
            // tileImage is static, so the image is loaded and measured only the first time.
            if(tileImage == null)
            {
                tileImage = Image.createImage("/scaleBackground.png");
                int iw = tileImage.getWidth();
                int ih = tileImage.getHeight();
                
                
                backgroundMode = 1;
                // E.g. a 176 by 60 image on a 208-high screen gives tileSize 22, offset 60 and
                // rows (208 - 60) / 22 = 6.
                tileSize = iw / tileCols;
                tileOffsetY = ih;
                tileRows = (Skoki3D.height - tileOffsetY) / tileSize; //screen height

                System.out.println(">>>" + tileSize + "," + tileOffsetY + "," + tileRows);
            }
        }
        catch(Exception e)
        {
            
        }

        // Fallback when the scale image could not be loaded: this image is tiled across the whole
        // screen.
        if(tileImage == null)
        {
            try
            {
                tileImage = Image.createImage("/tailBackground.png");
                backgroundMode = 2;

            }
            catch(Exception e)
            {
                
            }
        }

        screenY = Skoki3D.menuTop;
        screenX = 0;
        screenWidth = Skoki3D.width; // szerokość OK

        // E.g. width 176 puts the logo at y 17; logoX stays 0.
        logoY = (int)(screenWidth * 0.1F);

    }

}
