package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.List;

/**
 * Observer of the playback that a client process sees through PlaybackDataHelper; every event
 * has an empty default, so observers override only what they need.
 */
public abstract class ListObserverBase {

    public void onChanged() {
    }

    public void onPlay() {
    }

    public void onStart() {
    }

    public void onPrepared() {
    }

    public void onVideoFinished() {
    }

    public void onStateChanged(int state) {
    }

    public void onStatusChanged(int status) {
    }

    public void onLoadStateChanged(int state) {
    }

    public void onProgressUpdate(long position) {
    }

    public void updateProgress(long position) {
    }

    public void onQueueChanged(List list) {
    }

    public void onListChanged(List list) {
    }

    public void onPlaybackError(int code, PlaybackExceptionDetail detail) {
    }
}
