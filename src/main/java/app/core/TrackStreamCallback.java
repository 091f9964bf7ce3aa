package app.core;

import android.media.AudioTrack;

import androidx.annotation.RequiresApi;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSinkAccess;

/**
 * Stream events of an offloaded audio track: when the sink's own track asks for data, ends its
 * presentation or tears down while playing, the sink's listener hears that the offload buffer is
 * emptying.
 */
@RequiresApi(29)
public final class TrackStreamCallback extends AudioTrack.StreamEventCallback {
    public final AudioTrackEventHelper helper;

    public TrackStreamCallback(AudioTrackEventHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        notifyBufferEmptying(track);
    }

    @Override
    public void onPresentationEnded(AudioTrack track) {
        notifyBufferEmptying(track);
    }

    @Override
    public void onTearDown(AudioTrack track) {
        notifyBufferEmptying(track);
    }

    private void notifyBufferEmptying(AudioTrack track) {
        DefaultAudioSink sink = this.helper.owner;
        if (!track.equals(DefaultAudioSinkAccess.getAudioTrack(sink))) {
            return;
        }
        AudioSink.Listener listener = DefaultAudioSinkAccess.getListener(sink);
        if (listener != null && DefaultAudioSinkAccess.isPlaying(sink)) {
            listener.onOffloadBufferEmptying();
        }
    }
}
