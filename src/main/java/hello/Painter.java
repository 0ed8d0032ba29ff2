package hello;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drawing helpers and the images cut from the art strips.
 */
public final class Painter
{
    /** The lean icons: 0-3 leaning back, 4-7 leaning forward. */
    public static Image[] leanIcons = new Image[8];

    /** One flag per jumper. */
    public static Image[] flags = new Image[Jumpers.names.length];

    /** Cuts the lean icons and the flags from their strips. */
    public static void load()
    {
        cut("/lean.png", leanIcons);
        cut("/flags.png", flags);
    }

    private static void cut(String name, Image[] frames)
    {
        try
        {
            Image strip = Image.createImage(name);
            int w = strip.getWidth() / frames.length;
            for(int i = 0; i < frames.length; i++)
                frames[i] = Image.createImage(strip, i * w, 0, w, strip.getHeight(), 0);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /** White text with a dark shadow, in the given font. */
    public static void drawText(Graphics g, String s, int x, int y, int anchor, Font font)
    {
        g.setFont(font);
        g.setColor(0x000020);
        g.drawString(s, x + 1, y + 1, anchor);
        drawColoredText(g, s, 0xffffff, x, y, anchor);
    }

    /** Text in the given colour and the current font. */
    public static void drawColoredText(Graphics g, String s, int color, int x, int y, int anchor)
    {
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }

    /** The soft key labels in the bottom corners; null leaves that side empty. */
    public static void drawSoftButtons(Graphics g, String left, String right)
    {
        int y = Skoki3D.height - 1;
        if(left != null)
            drawText(g, left, 1, y, Graphics.BOTTOM | Graphics.LEFT, Fonts.getSmallFont());
        if(right != null)
            drawText(g, right, Skoki3D.width - 2, y, Graphics.BOTTOM | Graphics.RIGHT, Fonts.getSmallFont());
    }

    public static void drawImage(Graphics g, Image img, int x, int y)
    {
        g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** A dark box with a light border. */
    public static void drawPanel(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(0x203050);
        g.fillRect(x, y, w, h);
        g.setColor(0xc0d8ff);
        g.drawRect(x, y, w - 1, h - 1);
    }

    /** A number in tenths as text: 720 gives "72.0", -5 gives "-0.5". */
    public static String formatNumber(int n)
    {
        return (n < 0 ? "-" : "") + Math.abs(n / 10) + "." + Math.abs(n % 10);
    }
}
