package app.core;

/**
 * Told when a swipe-back layout is swiped all the way; kind says what the target is and what is
 * done with it.
 */
public final class SwipeFinishListener implements SwipeListener {
    public final int kind;
    public final Object target;

    public SwipeFinishListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
