package app.core;

/** Progress tick of the external callback dispatcher: sends the current position to its listeners. */
public final class TaskRunner3Callback implements Runnable {
    public final int kind;
    public final PlaybackCallbackDispatcher dispatcher;

    public TaskRunner3Callback(int kind, PlaybackCallbackDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.notifyProgress(PositionProvider.getCurrentPosition(true));
    }
}
