/*
 * Holds the track selector settings read once from a TrackSelectionParametersBuilder in final
 * fields. Base settings go through the superclass constructor, then each of the fifteen flags is
 * copied into the field of the same name, along with the override and disabled-renderer
 * containers. toBuilder goes the other way and returns a new builder seeded from this object.
 * Changes are therefore made on a builder and fixed by building.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Track selector parameters built by a TrackSelectionParametersBuilder: its fifteen flags in the
 * builder's order, the per-renderer overrides and the disabled renderers.
 */
public final class TrackSelectionParameters extends BaseParameters {
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean allowVideoMixedMimeTypeAdaptiveness;
    public final boolean allowVideoNonSeamlessAdaptiveness;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowAudioMixedSampleRateAdaptiveness;
    public final boolean allowAudioMixedChannelCountAdaptiveness;
    public final boolean allowAudioNonSeamlessAdaptiveness;
    public final boolean exceedRendererCapabilitiesIfNecessary;
    public final boolean exceedVideoConstraintsIfNecessary;
    public final boolean exceedAudioConstraintsIfNecessary;
    public final boolean allowMultipleAdaptiveSelection;
    public final boolean tunnelingEnabled;
    public final boolean selectUndeliverableTracks;
    public final boolean forceDefaultTrackSelection;
    /**
     * Override entries per renderer, keyed by renderer index.
     */
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabled;

    public TrackSelectionParameters(TrackSelectionParametersBuilder builder) {
        // Java requires this call first; the base class takes its share of the builder's settings
        // before the flags are read.
        super(builder);
        forceLowestBitrate = builder.forceLowestBitrate;
        forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
        allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
        allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
        allowAudioMixedSampleRateAdaptiveness = builder.allowAudioMixedSampleRateAdaptiveness;
        allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
        allowAudioNonSeamlessAdaptiveness = builder.allowAudioNonSeamlessAdaptiveness;
        exceedRendererCapabilitiesIfNecessary = builder.exceedRendererCapabilitiesIfNecessary;
        exceedVideoConstraintsIfNecessary = builder.exceedVideoConstraintsIfNecessary;
        exceedAudioConstraintsIfNecessary = builder.exceedAudioConstraintsIfNecessary;
        allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
        tunnelingEnabled = builder.tunnelingEnabled;
        selectUndeliverableTracks = builder.selectUndeliverableTracks;
        forceDefaultTrackSelection = builder.forceDefaultTrackSelection;
        // These are the builder's own container objects, not copies, so later changes to the
        // builder's arrays show here too.
        selectionOverrides = builder.selectionOverrides;
        rendererDisabled = builder.rendererDisabled;
    }

    @Override
    public final ParametersBuilder toBuilder() {
        // Each call gives a fresh builder, and this object is left as it is.
        return new TrackSelectionParametersBuilder(this);
    }
}
