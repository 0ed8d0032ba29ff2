package hello;

/**
 * Sent from the series results: the other phone goes on to the next series too.
 */
public final class ContinueMessage extends Message
{
    static final int TYPE = 67;

    public final int getType()
    {
        return TYPE;
    }
}
