package hello;

/**
 * One competition: the series being jumped and the results of every jumper.
 */
public final class Session
{
    /** 0: qualifications, then series 1 and 2. */
    public int serie;

    /** One entry per jumper: distance and points of this series, total points of all series. */
    public final float[][] results = new float[Jumpers.names.length][3];

    public final boolean isLastSerie()
    {
        return serie == 2;
    }

    public final void nextSerie()
    {
        serie++;
        for(int i = 0; i < results.length; i++)
        {
            results[i][0] = 0F;
            results[i][1] = 0F;
        }
    }

    /** True while a saved replay plays. */
    public final boolean isReplaying()
    {
        return Skoki3D.getGame().state instanceof ReplayGameState;
    }
}
