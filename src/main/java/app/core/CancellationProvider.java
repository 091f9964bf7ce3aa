package app.core;

/**
 * Holds the signal that cancels a running authentication.
 */
public final class CancellationProvider {
    public androidx.core.os.CancellationSignal cancellationSignal;
}
