/*
 * Builds the text once in the constructor: the string under key is split on "+" and each part
 * wrapped to the panel width less 8 pixels, appending every line in order, so each "+" starts a
 * new line. onKeyPressed moves top and paint draws the lines from top that fit in the panel.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A long text from the string table, cut into parts on "+" and wrapped to the panel's width;
 * UP/DOWN scroll it by a line.
 */
final class TextPanel extends Panel
{
    final Vector lines = new Vector();

    int top;

    TextPanel(Panel parent, String key)
    {
        super(parent, 168, Skoki3D.height - Skoki3D.menuTop - 20);
        Vector parts = GameCanvas.split(LocalizedStrings.getLabel(key), "+");
        for(int i = 0; i < parts.size(); i++)
        {
            Vector wrapped = GameCanvas.wrapText(Fonts.getSmallFont(), getWidth() - 8, (String)parts.elementAt(i));
            for(int j = 0; j < wrapped.size(); j++)
                lines.addElement(wrapped.elementAt(j));
        }
    }

    public final void onShow()
    {
        super.onShow();
        // Overrides the labels set by super.onShow: Back on the left and nothing on the right.
        setSoftLabels(LocalizedStrings.getLabel("SOFT_BUTTON_BACK"), null);
    }

    private int visibleLines()
    {
        // Lines of the small font that fit inside the panel's 2-pixel top and bottom margins.
        return (getHeight() - 4) / Fonts.getSmallFont().getHeight();
    }

    public final void onKeyPressed(int action)
    {
        // DOWN stops once the last line is in view; with fewer lines than fit, the bound is
        // negative and top stays 0.
        if(action == Canvas.UP && top > 0)
            top--;
        else if(action == Canvas.DOWN && top < lines.size() - visibleLines())
            top++;
    }

    public final void paint(Graphics g)
    {
        Painter.drawPanel(g, getX(), getY(), getWidth(), getHeight());
        Font font = Fonts.getSmallFont();
        for(int i = 0; i < visibleLines() && top + i < lines.size(); i++)
            Painter.drawText(g, (String)lines.elementAt(top + i), getX() + 4, getY() + 2 + i * font.getHeight(), Graphics.TOP | Graphics.LEFT, font);
    }
}
