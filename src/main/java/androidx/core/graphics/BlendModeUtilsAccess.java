package androidx.core.graphics;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

import androidx.annotation.RequiresApi;

/**
 * Reaches the conversions of a BlendModeCompat to the platform's blend and PorterDuff modes, which
 * the library keeps package-private.
 */
public final class BlendModeUtilsAccess {
    private BlendModeUtilsAccess() {
    }

    @RequiresApi(29)
    public static BlendMode toBlendMode(BlendModeCompat mode) {
        return (BlendMode) BlendModeUtils.Api29Impl.obtainBlendModeFromCompat(mode);
    }

    public static PorterDuff.Mode toPorterDuffMode(BlendModeCompat mode) {
        return BlendModeUtils.obtainPorterDuffFromCompat(mode);
    }
}
