package hello;

/**
 * The jumpers of a competition. Jumper 0 is the player; in a Bluetooth game jumper 1 is the other
 * phone's player. The others are computer jumpers.
 */
public final class Jumpers
{
    private static final String SECOND_COMPUTER_NAME = "Olav Berge";

    public static final String[] names = {"", SECOND_COMPUTER_NAME, "Jan Kowal", "Peter Huber", "Marco Keller", "Timo Laine", "Karel Novak", "Ken Sato"};

    /** Codes of the COUNTRY_SHORT_ labels. */
    public static final String[] countries = {"POL", "NOR", "POL", "AUS", "SUI", "FIN", "CZE", "JAP"};

    /** Skills of the computer jumpers; 50 is average. */
    public static final int[] skills = {50, 60, 55, 45, 52, 40, 48, 58};

    static void init(boolean multiplayer)
    {
        String player = LocalizedStrings.getLabel("EDIT_PLAYERS_DEFAULT_PLAYER");
        names[0] = player + 1;
        names[1] = multiplayer ? player + 2 : SECOND_COMPUTER_NAME;
    }
}
