package app.core;

/**
 * The fragment lifecycle steps that RxFragment emits, in the order they happen.
 */
public enum FragmentLifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
