package app.core;

/** Holds the state of a view it shows or hides; 0 is the hidden state. */
public interface ViewStateHolder {
    void setState(int state);
}
