/*
 * Lets an implementer receive a Playable callback and report a string key.
 */
package app.core;

public interface ListenerCallbackKey {
    void setCallback(Playable callback);
    String getKey();

}
