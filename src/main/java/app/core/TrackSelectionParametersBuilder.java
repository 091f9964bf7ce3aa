/*
 * Collects track selection settings on top of ParametersBuilder: fifteen boolean flags, selection
 * overrides and a set of disabled renderers. Two constructors start from resetDefaults with empty
 * collections; the third copies an existing TrackSelectionParameters. The overridden setters hand
 * off to the superclass and return this builder, and buildParameters or copyParameters then turn
 * the current state into a new TrackSelectionParameters.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

import app.core.TrackSelectionParameters;

/**
 * Mutable builder. copyParameters and buildParameters each create a new TrackSelectionParameters from the current
 * state.
 */
public final class TrackSelectionParametersBuilder extends ParametersBuilder {
  /**
   * Keyed by int; each value is a Map, which the copy constructor duplicates key by key.
   */
  public final SparseArray selectionOverrides;
  /**
   * An int key with a boolean for each; the copy constructor clones it rather than sharing the
   * source's array.
   */
  public final SparseBooleanArray rendererDisabled;

  public boolean forceLowestBitrate;

  public boolean forceHighestSupportedBitrate;

  public boolean allowVideoMixedMimeTypeAdaptiveness;

  public boolean allowVideoNonSeamlessAdaptiveness;

  public boolean allowAudioMixedMimeTypeAdaptiveness;

  public boolean allowAudioMixedSampleRateAdaptiveness;

  public boolean allowAudioMixedChannelCountAdaptiveness;

  public boolean allowAudioNonSeamlessAdaptiveness;

  public boolean exceedRendererCapabilitiesIfNecessary;

  public boolean exceedVideoConstraintsIfNecessary;

  public boolean exceedAudioConstraintsIfNecessary;

  public boolean allowMultipleAdaptiveSelection;

  public boolean tunnelingEnabled;

  public boolean selectUndeliverableTracks;

  public boolean forceDefaultTrackSelection;

  /**
   * Like the other setter overrides here, this only delegates to ParametersBuilder and returns
   * this same builder, so calls can be chained.
   */
  @Override
  public final ParametersBuilder setMaxVideoBitrateLimit(int maxVideoBitrate) {
    super.setMaxVideoBitrateLimit(maxVideoBitrate);
    return this;
  }

  @Override
  public final ParametersBuilder setNoRendererOverride() {
    // Writes the inherited rendererOverrideMode field directly; unlike the other setters it does
    // not call the superclass version.
    rendererOverrideMode = -3;
    return this;
  }

  @Override
  public final ParametersBuilder setTrackSelectionOverride(SelectionOverride override) {
    super.setTrackSelectionOverride(override);
    return this;
  }

  /**
   * Returns void, unlike most setters here, so it cannot sit inside a call chain.
   */
  @Override
  public final void setViewportSizeFromContext(Context context) {
    super.setViewportSizeFromContext(context);
  }

  @Override
  public final ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
    super.setRendererDisabled(rendererIndex, disabled);
    return this;
  }

  @Override
  public final ParametersBuilder setViewportSize(int viewportWidth, int viewportHeight) {
    super.setViewportSize(viewportWidth, viewportHeight);
    return this;
  }

  /**
   * Gives the same kind of object as buildParameters, only typed as BaseParameters to match the
   * superclass signature.
   */
  @Override
  public final BaseParameters copyParameters() {
    return new TrackSelectionParameters(this);
  }

  @Override
  public final void setDisplayContext(Context displayContext) {
    super.setDisplayContext(displayContext);
  }

  /**
   * Sets all fifteen flags: six to true (both mixed MIME type flags, the video and audio
   * exceed-constraints flags, multiple adaptive selection and undeliverable tracks) and nine to
   * false. The override and disabled collections are left untouched.
   */
  public final void resetDefaults() {
    forceLowestBitrate = false;
    forceHighestSupportedBitrate = false;
    allowVideoMixedMimeTypeAdaptiveness = true;
    allowVideoNonSeamlessAdaptiveness = false;
    allowAudioMixedMimeTypeAdaptiveness = true;
    allowAudioMixedSampleRateAdaptiveness = false;
    allowAudioMixedChannelCountAdaptiveness = false;
    allowAudioNonSeamlessAdaptiveness = false;
    exceedRendererCapabilitiesIfNecessary = false;
    exceedVideoConstraintsIfNecessary = true;
    exceedAudioConstraintsIfNecessary = true;
    allowMultipleAdaptiveSelection = true;
    tunnelingEnabled = false;
    selectUndeliverableTracks = true;
    forceDefaultTrackSelection = false;
  }

  public TrackSelectionParametersBuilder() {
    selectionOverrides = new SparseArray<>();
    rendererDisabled = new SparseBooleanArray();
    resetDefaults();
  }

  /**
   * Same starting state as the no-argument constructor; only the superclass constructor receives
   * the context.
   */
  public TrackSelectionParametersBuilder(Context context) {
    super(context);
    selectionOverrides = new SparseArray<>();
    rendererDisabled = new SparseBooleanArray();
    resetDefaults();
  }

  /**
   * copyFrom runs first on the source; after it, each of this class's fifteen flags is copied by
   * hand, then the two collections.
   */
  public TrackSelectionParametersBuilder(TrackSelectionParameters initialValues) {
    super(0);
    copyFrom(initialValues);
    forceLowestBitrate = initialValues.forceLowestBitrate;
    forceHighestSupportedBitrate = initialValues.forceHighestSupportedBitrate;
    allowVideoMixedMimeTypeAdaptiveness = initialValues.allowVideoMixedMimeTypeAdaptiveness;
    allowVideoNonSeamlessAdaptiveness = initialValues.allowVideoNonSeamlessAdaptiveness;
    allowAudioMixedMimeTypeAdaptiveness = initialValues.allowAudioMixedMimeTypeAdaptiveness;
    allowAudioMixedSampleRateAdaptiveness = initialValues.allowAudioMixedSampleRateAdaptiveness;
    allowAudioMixedChannelCountAdaptiveness = initialValues.allowAudioMixedChannelCountAdaptiveness;
    allowAudioNonSeamlessAdaptiveness = initialValues.allowAudioNonSeamlessAdaptiveness;
    exceedRendererCapabilitiesIfNecessary = initialValues.exceedRendererCapabilitiesIfNecessary;
    exceedVideoConstraintsIfNecessary = initialValues.exceedVideoConstraintsIfNecessary;
    exceedAudioConstraintsIfNecessary = initialValues.exceedAudioConstraintsIfNecessary;
    allowMultipleAdaptiveSelection = initialValues.allowMultipleAdaptiveSelection;
    tunnelingEnabled = initialValues.tunnelingEnabled;
    selectUndeliverableTracks = initialValues.selectUndeliverableTracks;
    forceDefaultTrackSelection = initialValues.forceDefaultTrackSelection;
    // Each per-key map goes into a new HashMap, so adding or removing an override here leaves the
    // source's map unchanged, while the override objects inside are shared. Example: a source
    // whose key 2 maps to one entry gives this builder its own map at key 2 holding that same
    // entry.
    SparseArray overrides = new SparseArray<>();
    for (int i = 0; i < initialValues.selectionOverrides.size(); i++) {
      overrides.put(
              initialValues.selectionOverrides.keyAt(i), new HashMap<>((Map) initialValues.selectionOverrides.valueAt(i)));
    }
    selectionOverrides = overrides;
    rendererDisabled = initialValues.rendererDisabled.clone();
  }

  /** Creates a {@link TrackSelectionParameters} instance. */
  public final TrackSelectionParameters buildParameters() {
    return new TrackSelectionParameters(this);
  }
}
