package app.core;

/**
 * A sheet that moves between states; setState moves it to the given one.
 */
public interface SheetState {
    void setState(int state);
}
