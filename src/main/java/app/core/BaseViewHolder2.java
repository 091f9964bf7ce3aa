package app.core;

/**
 * The base of the app's data holders; it holds no state of its own.
 */
public abstract class BaseViewHolder2 {
    /** The state of an unlocked lock with no waiters, and the refusal of an unlock while waiters queue. */
    public static final BracketedText emptyMarker = new BracketedText("EMPTY_UNLOCKED");
    public static final BracketedText failureMarker = new BracketedText("UNLOCK_FAIL");
}
