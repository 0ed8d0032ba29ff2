/*
 * Full-screen splash screen. It draws a colour fill, the shared background, an optional image, a
 * centred title and an animated timer sprite. A thread started by the constructor repaints every
 * 70 ms until stopAnimation clears running.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SplashCanvas extends Canvas
{

    private Image                     backgroundImage;

    private int                       color;

    private String                    title;

    private int                       frameTime;

    /**
     * Static, so the timer image is loaded once and its frame carries over between splashes; the
     * image holds six frames side by side.
     */
    private static Sprite             timerSprite    = null;

    private AnimationThread            animThread = null;

    /**
     * Volatile so the animation thread sees the value stopAnimation writes.
     */
    private volatile boolean          running        = false;

    public SplashCanvas(String image, int backcolor, String title)
    {
        this.color = backcolor;
        this.title = title;
        frameTime = 70;
        setFullScreenMode(true);
        try
        {
            // A missing image leaves backgroundImage null and paint skips it.
            backgroundImage = Image.createImage(image);
        }
        catch(Exception e)
        {
        }
        if(timerSprite == null)
        {
            try
            {
                Image timerImage = Image.createImage("/timer.png");
                timerSprite = new Sprite(timerImage, timerImage.getWidth() / 6, timerImage.getHeight());
            }
            catch(Exception e)
            {
            }
        }

        startAnimation();

        setFullScreenMode(true);

    }

    private final class AnimationThread extends Thread
    {
        public final void run()
        {
            while(running)
            {
                try
                {
                    Thread.sleep(frameTime);
                    refresh();
                }
                catch(Exception e)
                {
                    // Any exception stops the animation for good.
                    running = false;
                }
            }
        }
    }

    private final void startAnimation()
    {
        animThread = new AnimationThread();
        running = true;
        animThread.start();
    }

    public final void stopAnimation()
    {
        if(animThread != null)
        {
            // Only clears the flag; the thread ends after its current sleep and refresh.
            running = false;
        }

    }

    public final void paint(Graphics g)
    {
        int cX = Skoki3D.width >> 1;
        // The title sits at four fifths of the screen height, raised by textOffset.
        int cY = (Skoki3D.height * 4) / 5 - Skoki3D.textOffset;

        g.setColor(color);
        g.fillRect(0, 0, Skoki3D.width, Skoki3D.height);
        Skoki3D.paintBackground(g);

        if(backgroundImage != null) g.drawImage(backgroundImage, 0, 0, 0);
        Painter.drawText(g, title, cX, cY, Graphics.TOP | Graphics.HCENTER, Fonts.getTitleFont());

        // With the default reference pixel the sprite's top-left is at (10, 55); nextFrame steps
        // one frame per paint and wraps after the sixth.
        timerSprite.setRefPixelPosition(10, 55);
        timerSprite.paint(g);
        timerSprite.nextFrame();

    }

    public final void refresh()
    {
        repaint();
        // serviceRepaints makes the paint finish before the thread sleeps again, so paint requests
        // do not pile up.
        serviceRepaints();
    }

}
