package app.core;

/** Told when the device's network changes: its type code, short name and detailed name. */
public interface NetworkChangeListener {
    void onChange(int type, String shortName, String detailName);
}
