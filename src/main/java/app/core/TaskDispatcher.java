package app.core;

/** Something that a startup module's dispatcher can be registered with; it says on which thread create runs and waits. */
public interface TaskDispatcher {
    boolean callCreateOnMainThread();

    boolean waitOnMainThread();

    void toWait();

    void toNotify();
}
