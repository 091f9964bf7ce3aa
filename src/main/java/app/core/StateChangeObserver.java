package app.core;

/** Told of each lifecycle event of its owner. */
public interface StateChangeObserver {
    void onStateChanged(StateOwner owner, Event2 event);
}
