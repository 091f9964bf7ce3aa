package app.core;

/**
 * Holds the resume-playback task (a DispatchRunnable2 whose payload is the media and whose target
 * turns true once it seeked) until the player's next state tells whether it runs.
 */
public final class PlayerController {
    public DispatchRunnable2 pendingReport;

    /** Called when the media lists change; the held task does not depend on them, so it stays. */
    public final void refresh() {
    }
}
