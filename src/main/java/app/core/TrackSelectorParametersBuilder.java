/*
 * Holds mutable track selector settings: fifteen flags, override maps keyed by renderer index and
 * the set of disabled renderers. The no-argument constructor starts from defaults. The other
 * constructor seeds every field from a TrackSelectorParameters and gives the builder its own
 * copies of the containers. buildParameters and copyParameters both pass this builder to a new
 * TrackSelectorParameters.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds TrackSelectorParameters: the fifteen selection flags, the per-renderer overrides and the
 * disabled renderers.
 */
public final class TrackSelectorParametersBuilder extends ParametersBuilder {
    public boolean forceLowestBitrate;
    public boolean forceHighestBitrate;
    public boolean allowVideoMixedMimeTypeAdaptiveness;
    public boolean allowVideoNonSeamlessAdaptiveness;
    public boolean allowAudioMixedMimeTypeAdaptiveness;
    public boolean allowAudioMixedChannelCountAdaptiveness;
    public boolean exceedRendererCapabilities;
    public boolean tunnelingEnabled;
    public boolean allowMultipleAdaptiveSelection;
    public boolean allowAudioMixedSampleRateAdaptiveness;
    public boolean constrainAudioChannelCount;
    public boolean selectUndefinedTextLanguage;
    public boolean selectUndefinedAudioLanguage;
    public boolean preferLowerBitrateWhenTied;
    public boolean extendedSelectionFlag;
    /**
     * Each value is a Map of overrides for the renderer at that key.
     */
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabled;

    /** The defaults of TrackSelectionParametersBuilder, flag for flag in the same order. */
    public TrackSelectorParametersBuilder() {
        // Flags not named here keep Java's false default. Only the ones assigned true differ from
        // it.
        forceLowestBitrate = false;
        allowVideoMixedMimeTypeAdaptiveness = true;
        allowAudioMixedMimeTypeAdaptiveness = true;
        allowAudioMixedSampleRateAdaptiveness = true;
        constrainAudioChannelCount = true;
        selectUndefinedTextLanguage = true;
        preferLowerBitrateWhenTied = true;
        // Fresh empty containers, so no two default builders share state.
        selectionOverrides = new SparseArray();
        rendererDisabled = new SparseBooleanArray();
    }

    /** Seeded from the parameters: each flag goes back to the builder field it was read from. */
    public TrackSelectorParametersBuilder(TrackSelectorParameters parameters) {
        super(0);
        copyFrom(parameters);
        forceLowestBitrate = parameters.forceLowestBitrate;
        forceHighestBitrate = parameters.forceHighestSupportedBitrate;
        allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
        allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
        allowAudioMixedMimeTypeAdaptiveness = parameters.allowAudioMixedMimeTypeAdaptiveness;
        allowAudioMixedChannelCountAdaptiveness = parameters.allowAudioMixedSampleRateAdaptiveness;
        exceedRendererCapabilities = parameters.allowAudioMixedChannelCountAdaptiveness;
        tunnelingEnabled = parameters.allowAudioNonSeamlessAdaptiveness;
        allowMultipleAdaptiveSelection = parameters.exceedRendererCapabilitiesIfNecessary;
        allowAudioMixedSampleRateAdaptiveness = parameters.exceedVideoConstraintsIfNecessary;
        constrainAudioChannelCount = parameters.exceedAudioConstraintsIfNecessary;
        selectUndefinedTextLanguage = parameters.allowMultipleAdaptiveSelection;
        selectUndefinedAudioLanguage = parameters.tunnelingEnabled;
        preferLowerBitrateWhenTied = parameters.selectUndeliverableTracks;
        extendedSelectionFlag = parameters.extendedSelectionFlag;
        // Each renderer's map is copied into a new HashMap, so edits through this builder leave
        // the parameters' maps alone; the entries inside the maps are still shared. An empty
        // source leaves the builder with an empty array.
        SparseArray overrides = new SparseArray();
        for (int i = 0; i < parameters.selectionOverrides.size(); i++) {
            overrides.put(parameters.selectionOverrides.keyAt(i), new HashMap((Map) parameters.selectionOverrides.valueAt(i)));
        }
        selectionOverrides = overrides;
        // The clone gives the builder its own disabled set, so toggling a renderer here does not
        // change the parameters it came from.
        rendererDisabled = parameters.rendererDisabled.clone();
    }

    public TrackSelectorParameters buildParameters() {
        // A new parameters object is made on every call.
        return new TrackSelectorParameters(this);
    }

    @Override
    public BaseParameters copyParameters() {
        // copyParameters is the base-class hook, and it returns exactly what buildParameters
        // gives.
        return buildParameters();
    }
}
