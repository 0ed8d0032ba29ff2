package hello;

import javax.microedition.lcdui.Font;

/**
 * The fonts of the game's texts.
 */
public final class Fonts
{
    private static final Font titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    private static final Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private static final Font resultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public static Font getTitleFont()
    {
        return titleFont;
    }

    public static Font getSmallFont()
    {
        return smallFont;
    }

    public static Font getResultFont()
    {
        return resultFont;
    }

    /**
     * 1 where the three-row result panel and the bar under it would take more than the bottom third
     * of the screen, else 0.
     */
    public static int getLayoutMode()
    {
        return 3 * resultFont.getHeight() + Font.getDefaultFont().getHeight() > Skoki3D.height / 3 ? 1 : 0;
    }
}
