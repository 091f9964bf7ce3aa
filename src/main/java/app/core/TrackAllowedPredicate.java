/*
 * Predicate deciding whether an audio Format may be selected, given the channel constraint
 * settings and the spatializer's capabilities. It reads the selector's parameters, spatializer and
 * audio attributes under the selector's lock, so all of them come from one consistent state.
 */
package app.core;

public final class TrackAllowedPredicate implements ItemMatcher {
    public final TrackSelectorAudioState owner;

    public TrackAllowedPredicate(TrackSelectorAudioState selector) {
        owner = selector;
    }

    @Override
    public final boolean apply(Object obj) {
        TrackSelectorAudioState selector = owner;
        // The argument is cast to Format; any other type throws ClassCastException.
        androidx.media3.common.Format format = (androidx.media3.common.Format) obj;
        boolean allowed;
        synchronized (selector.lock) {
            decided: {
                // Formats with more than two channels are only allowed when the spatializer can handle them
                if (selector.parameters.constrainAudioChannelCountToDeviceCapabilities && !selector.skipChannelLimit && format.channelCount > 2) {
                    // Special encodings pass below API 32, or when the spatializer is null or
                    // does not support spatialization; otherwise they go on to the general check.
                    if (TrackSelectorAudioState.isSpecialEncoding(format)) {
                        if (AndroidAudio.sdkInt < 32) {
                            allowed = true;
                            break decided;
                        }
                        androidx.media3.exoplayer.trackselection.SpatializerWrapper spatializer = selector.spatializer;
                        if (spatializer == null || !spatializer.isSpatializationSupported()) {
                            allowed = true;
                            break decided;
                        }
                    }
                    // Multichannel formats reaching this point, including special encodings on API
                    // 32 and up with a spatialization-capable spatializer, pass only if that
                    // spatializer is available, enabled and can spatialize the format with the
                    // current audio attributes.
                    androidx.media3.exoplayer.trackselection.SpatializerWrapper spatializer;
                    if (AndroidAudio.sdkInt >= 32 && (spatializer = selector.spatializer) != null && spatializer.isSpatializationSupported()
                            && selector.spatializer.isAvailable() && selector.spatializer.isEnabled()
                            && selector.spatializer.canBeSpatialized(selector.audioAttributes, format)) {
                        allowed = true;
                    } else {
                        // E.g. a six-channel format that is not a special encoding is rejected on
                        // API 30, because this branch needs API 32.
                        allowed = false;
                    }
                } else {
                    // Formats with two or fewer channels are allowed, as is any format when the
                    // channel constraint is off or skipped.
                    allowed = true;
                }
            }
        }
        return allowed;
    }
}
