package hello;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the 3D renderer: it draws the hill profile as lines and the jumper as a dot, seen
 * from the side around the point the jumper view follows.
 */
public final class Renderer
{
    private static final float SCALE = 1.5F;

    private final JumperView jumperView = new JumperView();

    public JumperView getJumperView()
    {
        return jumperView;
    }

    public void setJumperPosition(float x, float y)
    {
        jumperView.x = x;
        jumperView.y = y;
        jumperView.follow(x, y, false);
    }

    public void paint(Graphics g)
    {
        g.setColor(0xa0c8f0);
        g.fillRect(0, 0, Skoki3D.width, Skoki3D.height);
        g.setColor(0x404040);
        drawProfile(g, Hill.current.floorX, Hill.current.floorY);
        drawProfile(g, Hill.current.slopeX, Hill.current.slopeY);
        g.setColor(0xc00000);
        g.fillArc(screenX(jumperView.x) - 3, screenY(jumperView.y) - 6, 6, 6, 0, 360);
    }

    private void drawProfile(Graphics g, float[] xs, float[] ys)
    {
        for(int i = 1; i < xs.length; i++)
            g.drawLine(screenX(xs[i - 1]), screenY(ys[i - 1]), screenX(xs[i]), screenY(ys[i]));
    }

    private int screenX(float x)
    {
        return Skoki3D.width / 2 + (int)((x - jumperView.followX) * SCALE);
    }

    private int screenY(float y)
    {
        return Skoki3D.height / 2 - (int)((y - jumperView.followY) * SCALE);
    }
}
