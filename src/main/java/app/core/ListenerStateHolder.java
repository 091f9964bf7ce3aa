package app.core;

/**
 * Holds the controller whose connected state a posted RunnableAction (kind 0) updates.
 */
public final class ListenerStateHolder {
    public final MediaListController controller;

    public ListenerStateHolder(MediaListController controller) {
        this.controller = controller;
    }
}
