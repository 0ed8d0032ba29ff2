package hello;

/**
 * The hill, in metres with y up and the table edge at (0, 0): the inrun ("floor") from the start
 * down to the table edge, and the landing slope that starts below the edge and ends in the outrun.
 */
public final class Hill
{
    /** How far above the ground a point may lie and still count as on it. */
    private static final float MARGIN = 0.5F;

    public static Hill current = new Hill();

    public final float startX = -70F, startY = 29F;

    public final float takeoffX = 0F, takeoffY = 0F;

    public final float takeoffDrop = 0.5F;

    /** Take-off speed of an average computer jumper and its spread over the skills, in km/h. */
    public final float baseSpeed = 80F, speedRange = 6F;

    public final float kPoint = 90F;

    final float[] floorX = {-70F, -20F, 0F};

    final float[] floorY = {29F, 3F, 0F};

    final float[] slopeX = {0F, 10F, 20F, 30F, 100F, 120F, 140F, 160F, 400F};

    final float[] slopeY = {-3F, -6F, -11F, -17.5F, -66.5F, -77F, -84F, -87F, -87F};

    /**
     * Looks for the ground under (x, y) on the inrun and on the landing slope, in the order that
     * floorFirst picks. Fills point with (x, groundY, 0) and normal with the unit up-normal.
     */
    public static boolean findGround(float[] point, float[] normal, float x, float y, boolean floorFirst)
    {
        Hill h = current;
        if(floorFirst)
            return lookup(h.floorX, h.floorY, point, normal, x, y) || lookup(h.slopeX, h.slopeY, point, normal, x, y);
        return lookup(h.slopeX, h.slopeY, point, normal, x, y) || lookup(h.floorX, h.floorY, point, normal, x, y);
    }

    private static boolean lookup(float[] xs, float[] ys, float[] point, float[] normal, float x, float y)
    {
        for(int i = 1; i < xs.length; i++)
        {
            if(x >= xs[i - 1] && x <= xs[i])
            {
                float dx = xs[i] - xs[i - 1];
                float dy = ys[i] - ys[i - 1];
                float groundY = ys[i - 1] + dy * (x - xs[i - 1]) / dx;
                if(y > groundY + MARGIN)
                    return false;
                float length = (float)Math.sqrt(dx * dx + dy * dy);
                point[0] = x;
                point[1] = groundY;
                point[2] = 0F;
                normal[0] = -dy / length;
                normal[1] = dx / length;
                normal[2] = 0F;
                return true;
            }
        }
        return false;
    }

    /** Distance along the landing slope from the table edge to x. */
    public final float distance(float x)
    {
        float d = 0F;
        for(int i = 1; i < slopeX.length && x > slopeX[i - 1]; i++)
        {
            float dx = Math.min(x, slopeX[i]) - slopeX[i - 1];
            float dy = dx * (slopeY[i] - slopeY[i - 1]) / (slopeX[i] - slopeX[i - 1]);
            d += (float)Math.sqrt(dx * dx + dy * dy);
        }
        return d;
    }
}
