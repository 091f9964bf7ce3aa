/*
 * Declares a single back-press callback whose boolean result goes to the caller.
 */
package app.core;

public interface BackPressListener {
    boolean onBackPressed();
}
