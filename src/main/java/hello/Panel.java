package hello;

import javax.microedition.lcdui.Graphics;

/**
 * A panel of the menu canvas: a rectangle that slides in, paints itself and takes the keys while it
 * is the current screen.
 */
public abstract class Panel
{
    /** Height of one line of a menu or text panel. */
    static int lineHeight;

    private int x, y, width, height;

    protected GameCanvas canvas;

    /** The panel that the left soft key goes back to; null where there is none. */
    protected final Panel parent;

    private String softLeft, softRight;

    protected Panel(Panel parent, int width, int height)
    {
        this.parent = parent;
        this.width = width;
        this.height = height;
    }

    public static void initialize()
    {
        lineHeight = Fonts.getTitleFont().getHeight() + 2;
    }

    public final int getX()
    {
        return x;
    }

    public final void setX(int x)
    {
        this.x = x;
    }

    public final int getY()
    {
        return y;
    }

    public final void setY(int y)
    {
        this.y = y;
    }

    public final void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setCanvas(GameCanvas canvas)
    {
        this.canvas = canvas;
    }

    public void onShow()
    {
        canvas.showLogo = true;
        setSoftLabels(parent == null ? null : LocalizedStrings.getLabel("SOFT_BUTTON_BACK"), LocalizedStrings.getLabel("SOFT_BUTTON_SELECT"));
    }

    public final void setSoftLabels(String left, String right)
    {
        softLeft = left;
        softRight = right;
    }

    public void update(float dt)
    {
    }

    public abstract void paint(Graphics g);

    public void paintOverlay(Graphics g)
    {
        Painter.drawSoftButtons(g, softLeft, softRight);
    }

    public void onSoftLeft()
    {
        if(parent != null)
            canvas.setScreen(parent);
    }

    public void onSoftRight()
    {
    }

    public void onKeyPressed(int action)
    {
    }

    public void onKeyReleased(int action)
    {
    }
}
