/*
 * Runnable that saves playback progress to preferences. It records audio mode, writes the list
 * position and in-item position under audio or media keys, and for video also the speed, then
 * applies the edits.
 */
package app.core;

public final class PlaybackPrefsSaver implements Runnable {
    public final int position;
    public final float speed;
    public final boolean isAudio;
    public final long positionMs;
    public final PlaylistLoader2 owner;

    public PlaybackPrefsSaver(
            PlaylistLoader2 owner, boolean isAudio, int position, long positionMs,
            float speed) {
        this.owner = owner;
        this.isAudio = isAudio;
        this.position = position;
        this.positionMs = positionMs;
        this.speed = speed;
    }

    @Override
    public final void run() {
        PlaylistLoader2 owner = this.owner;
        boolean isAudio = this.isAudio;
        int position = this.position;
        long positionMs = this.positionMs;
        float speed = this.speed;

        // Locks on the owning loader, so savers of one loader never interleave their writes. The
        // mode flag and all puts finish before apply.
        synchronized (owner) {
            AppVersionUtils.audioMode = isAudio;
            PrefsEditor editor = AppVersionUtils.preferences;
            editor.putInt(isAudio ? "position_in_audio_list" : "position_in_media_list", position);
            editor.putLong(isAudio ? "position_in_song" : "position_in_media", positionMs);
            if (!isAudio) {
                editor.putFloat("VideoSpeed", speed);
            }
            editor.apply();
        }
    }
}
