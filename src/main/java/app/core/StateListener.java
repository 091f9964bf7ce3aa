/*
 * Callback contract for receiving integer state changes and a separate reset notice.
 */
package app.core;

public interface StateListener {

    void onStateChanged(int state);

    void onReset();

}
