package app.core;

/**
 * What a popup view tells when it is dismissed: the fragment that hosts it.
 */
public interface PopupHost {
}
