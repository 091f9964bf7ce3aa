package app.core;

import android.media.AudioManager;

/**
 * Audio focus listener of the playback service's phone-state and focus handler: each change is
 * handled on the main thread (TaskRunnable type 1), with the state kept between changes.
 */
public final class FocusEvent implements AudioManager.OnAudioFocusChangeListener {
    public final BaseController controller;
    // A duck happened while playing: the next gain restores full volume.
    public boolean resumeOnGain;
    // A transient loss paused the handling: the next gain may resume.
    public boolean paused;
    // Playback was running when the transient loss hit.
    public boolean wasPlaying;

    public FocusEvent(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MainThreadExecutor.post(new TaskRunnable(focusChange, 1, this));
    }
}
