package app.core;

/** The transition of a motion layout that a touch gesture is settling, by id. */
public final class MotionTransition {
    public final int id;

    public MotionTransition(int id) {
        this.id = id;
    }
}
