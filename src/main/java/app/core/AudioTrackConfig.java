/*
 * Holds the settings for one Android AudioTrack used behind a media3 AudioSink, and builds the
 * track from them. createAudioTrack picks a construction path by SDK level through
 * createTrackByApi. It then checks that the track initialized and turns any failure into an
 * AudioSink.InitializationException. isSameConfig compares the fields that shape the output, and
 * withBufferSizeOverride gives a copy with a fixed 1000000-byte buffer.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioProcessingPipeline;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfig {
	public final int bufferSizeBytes;
	public final int channelConfig;
	public final int channelCount;
	public final int encoding;
	public final Format format;
	public final int frameSize;
	public final int offloadMode;
	public final AudioProcessingPipeline outputConfig;
	public final int sampleRate;
	public final boolean skipSilence;
	public final boolean tunnelingEnabled;
	public final boolean useDefaultAttributes;

	public AudioTrackConfig(Format format, int channelCount, int offloadMode, int frameSize, int channelConfig, int encoding, int sampleRate, int bufferSizeBytes, AudioProcessingPipeline outputConfig, boolean tunnelingEnabled, boolean skipSilence, boolean useDefaultAttributes) {
		this.format = format;
		this.channelCount = channelCount;
		this.offloadMode = offloadMode;
		this.frameSize = frameSize;
		this.channelConfig = channelConfig;
		this.encoding = encoding;
		this.sampleRate = sampleRate;
		this.bufferSizeBytes = bufferSizeBytes;
		this.outputConfig = outputConfig;
		this.tunnelingEnabled = tunnelingEnabled;
		this.skipSilence = skipSilence;
		this.useDefaultAttributes = useDefaultAttributes;
	}

	public static AudioAttributes defaultAudioAttributes() {
		return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
	}

	/**
	 * sessionId is passed to the new track. cellSpec supplies the AudioAttributes when
	 * useDefaultAttributes is false, and below API 21 its rowSpan picks the stream type.
	 */
	public final AudioTrack createAudioTrack(int sessionId, CellSpec cellSpec) throws AudioSink.InitializationException {
		AudioTrack audioTrack;
		try {
			audioTrack = createTrackByApi(sessionId, cellSpec);
		} catch (UnsupportedOperationException | IllegalArgumentException e) {
			// Errors thrown while building report state 0, because there is no track to query; the
			// caught exception becomes the cause.
			throw new AudioSink.InitializationException(0, this.sampleRate, this.channelConfig, this.bufferSizeBytes, this.format, isOffload(), e);
		}
		int state = audioTrack.getState();
		// 1 is AudioTrack.STATE_INITIALIZED. A track in any other state is released before
		// throwing so it does not stay allocated. A failing release is ignored, so the exception
		// carrying the real state still reaches the caller.
		if (state != 1) {
			try {
				audioTrack.release();
			} catch (Exception ignored) {
			}
			throw new AudioSink.InitializationException(state, this.sampleRate, this.channelConfig, this.bufferSizeBytes, this.format, isOffload(), null);
		}
		return audioTrack;
	}

	/**
	 * format, channelCount, bufferSizeBytes, outputConfig and useDefaultAttributes are not
	 * compared, so two configs that differ only in those fields count as the same.
	 */
	public final boolean isSameConfig(AudioTrackConfig audioTrackConfig) {
		return audioTrackConfig.offloadMode == this.offloadMode && audioTrackConfig.sampleRate == this.sampleRate && audioTrackConfig.channelConfig == this.channelConfig && audioTrackConfig.encoding == this.encoding && audioTrackConfig.frameSize == this.frameSize && audioTrackConfig.tunnelingEnabled == this.tunnelingEnabled && audioTrackConfig.skipSilence == this.skipSilence;
	}

	/**
	 * Copy that keeps every field except bufferSizeBytes, which becomes 1000000.
	 */
	public final AudioTrackConfig withBufferSizeOverride() {
		return new AudioTrackConfig(this.format, this.channelCount, this.offloadMode, this.frameSize, this.channelConfig, this.encoding, this.sampleRate, 1000000, this.outputConfig, this.tunnelingEnabled, this.skipSilence, this.useDefaultAttributes);
	}

	public final AudioTrack createTrackByApi(int sessionId, CellSpec cellSpec) {
		int apiLevel = AndroidAudio.sdkInt;
		// API 29 and up use AudioTrack.Builder, the only path here that can request offloaded
		// playback. API 21 to 28 use the attributes-and-format constructor, and older levels fall
		// back to a stream type.
		if (apiLevel >= 29) {
			AudioFormat format = AndroidAudio.buildAudioFormat(this.channelConfig, this.encoding, this.sampleRate);
			AudioAttributes attrs = this.useDefaultAttributes ? defaultAudioAttributes() : (AudioAttributes) cellSpec.getCachedInfo().target;
			return AndroidCompatUtils.withStreamTransferMode(AndroidCompatUtils.newAudioTrackBuilder().setAudioAttributes(attrs).setAudioFormat(format)).setBufferSizeInBytes(this.bufferSizeBytes).setSessionId(sessionId).setOffloadedPlayback(this.offloadMode == 1).build();
		} else if (apiLevel >= 21) {
			return createTrackApi21(sessionId, cellSpec);
		} else {
			return createTrackLegacy(sessionId, cellSpec);
		}
	}

	public final AudioTrack createTrackApi21(int sessionId, CellSpec cellSpec) {
		AudioAttributes attrs = this.useDefaultAttributes ? defaultAudioAttributes() : (AudioAttributes) cellSpec.getCachedInfo().target;
		AudioFormat format = AndroidAudio.buildAudioFormat(this.channelConfig, this.encoding, this.sampleRate);
		// The 1 is AudioTrack.MODE_STREAM, the same mode the legacy constructors below use.
		return new AudioTrack(attrs, format, this.bufferSizeBytes, 1, sessionId);
	}

	public final AudioTrack createTrackLegacy(int sessionId, CellSpec cellSpec) {
		int streamType;
		// Maps cellSpec.rowSpan to a legacy stream type; any value not listed, for example 0 or
		// 11, gets 3.
		switch (cellSpec.rowSpan) {
			case 2: streamType = 0; break;
			case 3: streamType = 8; break;
			case 4: streamType = 4; break;
			case 5:
			case 7:
			case 8:
			case 9:
			case 10: streamType = 5; break;
			case 6: streamType = 2; break;
			case 13: streamType = 1; break;
			default: streamType = 3; break;
		}
		// When sessionId is 0, the constructor without a session id argument is used instead of
		// passing 0.
		if (sessionId == 0) {
			return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSizeBytes, 1);
		}
		return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSizeBytes, 1, sessionId);
	}

	public final boolean isOffload() {
		return this.offloadMode == 1;
	}
}
