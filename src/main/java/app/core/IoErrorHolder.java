package app.core;

/** Holds whether an I/O error has been hit; a ClickActionHandler of a kind without its own case sets it. */
public class IoErrorHolder {
    public boolean hasIoError;
}
