/*
 * Holds mutable track selection settings that subclasses turn into a BaseParameters through
 * copyParameters. Each setter changes its own fields and returns the builder, so calls chain. A
 * start from a context takes the caption locale and the display size. copyFrom instead loads
 * another object's values and copies its collections.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Builds track selection parameters: the video bitrate and viewport limits, the preferred text
 * language, the forced track overrides and the disabled track types.
 */
public abstract class ParametersBuilder {
    public int maxVideoBitrate;
    public int viewportWidth;
    public int viewportHeight;
    public boolean viewportOrientationMayChange;
    public String preferredTextLanguage;
    /** -3 when no renderer override is kept. */
    public int rendererOverrideMode;
    public HashMap overrides;
    public HashSet disabledTrackTypes;

    public ParametersBuilder() {
        // Limits start at Integer.MAX_VALUE, the highest int value, and both collections start
        // empty.
        maxVideoBitrate = Integer.MAX_VALUE;
        viewportWidth = Integer.MAX_VALUE;
        viewportHeight = Integer.MAX_VALUE;
        viewportOrientationMayChange = true;
        overrides = new HashMap();
        disabledTrackTypes = new HashSet();
    }

    public ParametersBuilder(Context context) {
        // this() must run first so the defaults are in place before the context overwrites the
        // language and viewport.
        this();
        setDisplayContext(context);
        setViewportSizeFromContext(context);
    }

    /** Leaves every value unset, for copyFrom to fill. */
    public ParametersBuilder(int unused) {
    }

    public final void copyFrom(BaseParameters parameters) {
        maxVideoBitrate = parameters.maxVideoBitrate;
        viewportWidth = parameters.viewportWidth;
        viewportHeight = parameters.viewportHeight;
        viewportOrientationMayChange = parameters.viewportOrientationMayChange;
        preferredTextLanguage = parameters.preferredTextLanguage;
        // These are fresh copies, so changing this builder's overrides or disabled types leaves
        // the source parameters as they were.
        overrides = new HashMap(parameters.overrides);
        disabledTrackTypes = new HashSet(parameters.disabledTrackTypes);
    }

    public ParametersBuilder setMaxVideoBitrateLimit(int maxVideoBitrate) {
        this.maxVideoBitrate = maxVideoBitrate;
        return this;
    }

    public ParametersBuilder setNoRendererOverride() {
        rendererOverrideMode = -3;
        return this;
    }

    public ParametersBuilder setTrackSelectionOverride(SelectionOverride override) {
        // Overrides are keyed by track group, so a second override for the same group replaces the
        // first.
        overrides.put(override.trackGroup, override);
        return this;
    }

    public ParametersBuilder setRendererDisabled(int trackType, boolean disabled) {
        if (disabled) {
            // Adding a type that is already present, or removing one that is absent, leaves the
            // set unchanged.
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }

    public ParametersBuilder setViewportSize(int viewportWidth, int viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        return this;
    }

    /** The viewport becomes the size of the current display. */
    public void setViewportSizeFromContext(Context context) {
        // For example, a display mode of 1080 by 2400 pixels makes the viewport 1080 wide and 2400
        // high.
        Point size = Util.getCurrentDisplayModeSize(context);
        setViewportSize(size.x, size.y);
    }

    /** The preferred text language follows the system caption settings, when captions are on. */
    public void setDisplayContext(Context context) {
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        // With no captioning service, or with captions off, any earlier preferred language stays.
        if (captioningManager == null || !captioningManager.isEnabled()) {
            return;
        }
        Locale locale = captioningManager.getLocale();
        if (locale != null) {
            // toLanguageTag gives a BCP 47 tag, so Locale.US becomes "en-US".
            preferredTextLanguage = locale.toLanguageTag();
        }
    }

    public abstract BaseParameters copyParameters();
}
