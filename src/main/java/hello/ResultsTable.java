/*
 * Builds the standings for one results array: the constructor sorts the jumper indices once by the
 * chosen column, keyPressed moves the wanted first row, update eases the drawn position toward it,
 * and paint draws the rows that fit from that eased position. Each row shows place, name, short
 * country and the value formatted in tenths; the series view adds the raw distance. The title
 * reads the series from Skoki3D.getGame().session, so a game with a session must exist before
 * construction.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The standings: place, name, country, distance and points of the series, or the total of all
 * series. UP/DOWN scroll the rows.
 */
public final class ResultsTable
{
    /**
     * Kept as given; the row order is computed only once, so values changed later do not reorder
     * the rows.
     */
    private final float[][] results;

    /** Column ordered by: 1 the series' points, 2 the total. */
    private final int column;

    /**
     * order[k] is the jumper index shown in place k + 1.
     */
    private final int[] order;

    private final String title;

    /**
     * First row wanted; keyPressed keeps it from 0 up to order.length - visibleRows().
     */
    private int top;

    /** Where the rows are drawn from; it follows top a step each update. */
    private float shownTop;

    public ResultsTable(float[][] results)
    {
        this(results, 1);
    }

    ResultsTable(float[][] results, int column)
    {
        this.results = results;
        this.column = column;
        order = order(results, column);
        // Column 2 takes the championship title; otherwise the series number ends the key, so
        // series 1 reads "SCOMP_RESULTS_1".
        title = LocalizedStrings.getLabel(column == 2 ? "CHAMP_RESULTS" : "SCOMP_RESULTS_" + Skoki3D.getGame().session.serie);
    }

    /** The jumpers' indices, highest value in column first; equal values keep index order. */
    static int[] order(float[][] results, int column)
    {
        int[] order = new int[results.length];
        for(int i = 0; i < order.length; i++)
        {
            int j = i;
            // Insertion sort; the strict < stops the shift on an equal value, so the earlier index
            // stays above. For values 10, 30, 10, 20 the order is 1 3 0 2.
            while(j > 0 && results[order[j - 1]][column] < results[i][column])
            {
                order[j] = order[j - 1];
                j--;
            }
            order[j] = i;
        }
        return order;
    }

    private int visibleRows()
    {
        // Rows of the small font that fit in the screen height less 40 pixels, which covers the
        // title strip.
        return (Skoki3D.height - 40) / Fonts.getSmallFont().getHeight();
    }

    public final void keyPressed(int keyCode)
    {
        // When fewer jumpers than rows fit, the DOWN bound is negative and top stays 0.
        if(keyCode == Canvas.UP && top > 0)
            top--;
        else if(keyCode == Canvas.DOWN && top < order.length - visibleRows())
            top++;
    }

    public final void update(float dt)
    {
        // Closes 10·dt of the gap each update, capped at all of it: at dt 0.05 half the remaining
        // distance per tick, and dt of 0.1 or more lands on top at once.
        shownTop += (top - shownTop) * Math.min(1F, 10F * dt);
    }

    public final void paint(Graphics g)
    {
        Font font = Fonts.getSmallFont();
        int rowHeight = font.getHeight();
        Painter.drawPanel(g, 0, 0, Skoki3D.width, Skoki3D.height);
        Painter.drawText(g, title, Skoki3D.width / 2, 4, Graphics.TOP | Graphics.HCENTER, Fonts.getResultFont());
        // Rounds to the nearest row, so rows jump one at a time while the scroll eases.
        int first = (int)(shownTop + 0.5F);
        for(int row = 0; row < visibleRows() && first + row < order.length; row++)
        {
            int jumper = order[first + row];
            int y = 24 + row * rowHeight;
            int anchor = Graphics.TOP | Graphics.LEFT;
            Painter.drawText(g, (first + row + 1) + ".", 2, y, anchor, font);
            Painter.drawText(g, Jumpers.names[jumper], 18, y, anchor, font);
            Painter.drawText(g, LocalizedStrings.getLabel("COUNTRY_SHORT_" + Jumpers.countries[jumper]), 96, y, anchor, font);
            anchor = Graphics.TOP | Graphics.RIGHT;
            if(column == 1)
                Painter.drawText(g, results[jumper][0] + "", 145, y, anchor, font);
            // Scales to tenths and truncates before formatting: 123.47 becomes 1234 and shows
            // "123.4".
            Painter.drawText(g, Painter.formatNumber((int)(results[jumper][column] * 10F)), Skoki3D.width - 2, y, anchor, font);
        }
    }
}
