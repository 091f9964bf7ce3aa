package app.core;

public final class ComponentBundle {
    public final MediaSourceBase mediaSource;
    public final MessageListener messageListener;
    public final AppStateHolder appState;

    /**
     * Takes the concrete MessageListenerImpl but exposes it only as a MessageListener.
     */
    public ComponentBundle(MediaSourceBase mediaSourceBase, MessageListenerImpl messageListenerImpl, AppStateHolder appStateHolder) {
        this.mediaSource = mediaSourceBase;
        this.messageListener = messageListenerImpl;
        this.appState = appStateHolder;
    }
}
