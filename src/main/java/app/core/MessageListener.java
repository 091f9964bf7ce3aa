/*
 * Callback interface that is notified with a media source and its timeline.
 */
package app.core;

public interface MessageListener {

    void onMessage(MediaSourceBase source, Timeline timeline);

}
