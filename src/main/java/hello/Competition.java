package hello;

/**
 * The jump order of the current series and the jumper whose turn it is. Each series starts with
 * the jumper lowest in the standings by total; finished jumps are recorded in the session.
 */
public final class Competition
{
    /** Index into Jumpers of the jumper whose turn it is. */
    public static int currentJumper;

    /** True while skipJump plays the computer jumps. */
    static boolean skipping;

    private static int[] order;

    private static int position;

    /** Orders the jumpers for the session's current series, lowest total first. */
    static void startSerie()
    {
        int[] standings = ResultsTable.order(Skoki3D.getGame().session.results, 2);
        order = new int[standings.length];
        for(int i = 0; i < order.length; i++)
            order[i] = standings[order.length - 1 - i];
        position = 0;
        currentJumper = order[0];
    }

    static boolean isSeriesOver()
    {
        return position >= order.length;
    }

    /** True when the jumper is this phone's player. */
    public static boolean isPlayerTurn()
    {
        return currentJumper == (Skoki3D.isClient() ? 1 : 0);
    }

    static boolean isComputerTurn()
    {
        return !isSeriesOver() && currentJumper >= (Skoki3D.isMultiplayer() ? 2 : 1);
    }

    /** A player's jump is simulated on that player's phone, a computer's on the host. */
    static boolean isSimulatedHere()
    {
        return isPlayerTurn() || isComputerTurn() && !Skoki3D.isClient();
    }

    /** Records a finished jump in the session and in LastJump, and moves on to the next jumper. */
    static void record(JumpResultMessage result)
    {
        float points = FlightPhase.points(result.distance, result.notes);
        float[][] results = Skoki3D.getGame().session.results;
        results[result.jumper][0] = result.distance;
        results[result.jumper][1] = points;
        results[result.jumper][2] += points;
        LastJump.distance = result.distance;
        LastJump.notes = result.notes;
        LastJump.points = points;
        int[] standings = ResultsTable.order(results, 1);
        for(int i = 0; i < standings.length; i++)
            if(standings[i] == result.jumper)
                LastJump.place = i + 1;
        position++;
        if(!isSeriesOver())
            currentJumper = order[position];
    }

    /**
     * Plays the computer jumps up to the next player's turn or the series' end at once, through the
     * same simulation without drawing, then shows the game again.
     */
    public static void skipJump()
    {
        GameState world = Skoki3D.getGame().state;
        skipping = true;
        while(Skoki3D.getGame().state == world && isComputerTurn())
            world.update(0.05F);
        skipping = false;
        Skoki3D.getInstance().showCanvas();
    }
}
