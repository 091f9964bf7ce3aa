package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Track selector parameters built by a TrackSelectionParametersBuilder: its fifteen flags in the
 * builder's order (D to R), the per-renderer overrides (S) and the disabled renderers (T).
 */
public final class TrackSelectionParameters extends BaseParameters {
    public final boolean D;
    public final boolean E;
    public final boolean F;
    public final boolean G;
    public final boolean H;
    public final boolean I;
    public final boolean J;
    public final boolean K;
    public final boolean L;
    public final boolean M;
    public final boolean N;
    public final boolean O;
    public final boolean P;
    public final boolean Q;
    public final boolean R;
    public final SparseArray S;
    public final SparseBooleanArray T;

    public TrackSelectionParameters(TrackSelectionParametersBuilder builder) {
        super(builder);
        D = builder.forceLowestBitrate;
        E = builder.forceHighestSupportedBitrate;
        F = builder.allowVideoMixedMimeTypeAdaptiveness;
        G = builder.allowVideoNonSeamlessAdaptiveness;
        H = builder.allowAudioMixedMimeTypeAdaptiveness;
        I = builder.allowAudioMixedSampleRateAdaptiveness;
        J = builder.allowAudioMixedChannelCountAdaptiveness;
        K = builder.allowAudioNonSeamlessAdaptiveness;
        L = builder.exceedRendererCapabilitiesIfNecessary;
        M = builder.exceedVideoConstraintsIfNecessary;
        N = builder.exceedAudioConstraintsIfNecessary;
        O = builder.allowMultipleAdaptiveSelection;
        P = builder.tunnelingEnabled;
        Q = builder.selectUndeliverableTracks;
        R = builder.forceDefaultTrackSelection;
        S = builder.selectionOverrides;
        T = builder.rendererDisabled;
    }

    @Override
    public final ParametersBuilder toBuilder() {
        return new TrackSelectionParametersBuilder(this);
    }
}
