/*
 * Groups a media source, a message listener and an app state holder as three final references
 * fixed at construction.
 */
package app.core;

public final class ComponentBundle {
    public final MediaSourceBase mediaSource;
    public final MessageListener messageListener;
    public final AppStateHolder appState;

    public ComponentBundle(MediaSourceBase mediaSourceBase, MessageListener messageListenerImpl, AppStateHolder appStateHolder) {
        this.mediaSource = mediaSourceBase;
        this.messageListener = messageListenerImpl;
        this.appState = appStateHolder;
    }
}
