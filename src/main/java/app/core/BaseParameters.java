/*
 * Copies track selection settings from a ParametersBuilder into final fields, and a subclass's
 * toBuilder turns them back into a builder for editing. equals and hashCode read the same seven
 * fields, so snapshots that compare equal also hash alike.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * Track selection parameters, set once from a ParametersBuilder.
 */
public abstract class BaseParameters {
    public final int maxVideoBitrate;
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;
    public final String preferredTextLanguage;
    public final HashMap overrides;
    public final HashSet disabledTrackTypes;

    public BaseParameters(ParametersBuilder builder) {
        maxVideoBitrate = builder.maxVideoBitrate;
        viewportWidth = builder.viewportWidth;
        viewportHeight = builder.viewportHeight;
        viewportOrientationMayChange = builder.viewportOrientationMayChange;
        preferredTextLanguage = builder.preferredTextLanguage;
        // A new map and a new set are made here, so later changes to the builder's collections
        // don't reach this snapshot. The elements themselves are shared.
        overrides = new HashMap(builder.overrides);
        disabledTrackTypes = new HashSet(builder.disabledTrackTypes);
    }

    public abstract ParametersBuilder toBuilder();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match exactly, so two different subclasses never compare equal,
        // even when every field is identical.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseParameters other = (BaseParameters) obj;
        return maxVideoBitrate == other.maxVideoBitrate && viewportWidth == other.viewportWidth
                && viewportHeight == other.viewportHeight
                && viewportOrientationMayChange == other.viewportOrientationMayChange
                && Objects.equals(preferredTextLanguage, other.preferredTextLanguage)
                && overrides.equals(other.overrides) && disabledTrackTypes.equals(other.disabledTrackTypes);
    }

    @Override
    public int hashCode() {
        // Folds in each field with the factor 31. For bitrate 1 and width 2 the start is 31 * 1 +
        // 2 = 33, and the next step is 33 * 31 + height.
        int result = 31 * maxVideoBitrate + viewportWidth;
        result = 31 * result + viewportHeight;
        result = 31 * result + (viewportOrientationMayChange ? 1 : 0);
        result = 31 * result + Objects.hashCode(preferredTextLanguage);
        result = 31 * result + overrides.hashCode();
        return 31 * result + disabledTrackTypes.hashCode();
    }
}
