/*
 * Gives version-aware entry points for android.widget.EdgeEffect. On API 31 and above each static
 * method calls the nested Api31 class, which uses the newer constructor, getDistance and
 * onPullDistance and answers any Throwable with the older behaviour. Below 31 it builds a plain
 * EdgeEffect, reports a distance of 0 and applies pulls through the Api21 class. Callers use only
 * the outer methods; the nested classes hold the versioned calls apart.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class EdgeEffectHelper {
    @NonNull
    public static EdgeEffect create(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Below 31 the attrs are ignored, since the two-argument EdgeEffect constructor is used
        // only from API 31.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectHelper.EdgeEffectApi31Impl.create(context, attrs) : new EdgeEffect(context);
    }

    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectHelper.EdgeEffectApi31Impl.getDistance(edgeEffect) : 0.0F;
    }

    public static void onPull(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        EdgeEffectHelper.EdgeEffectApi21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    public static float onPullDistance(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectHelper.EdgeEffectApi31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            // Without onPullDistance the whole delta counts as consumed, so a pull of 0.2 returns
            // 0.2.
            return deltaDistance;
        }
    }

    @RequiresApi(31)
    public abstract static class EdgeEffectApi31Impl {
        @DoNotInline
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        @DoNotInline
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0F;
            }
        }

        @DoNotInline
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // If the newer call throws, the pull is still applied through onPull, but 0 is
                // returned as the consumed distance.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0F;
            }
        }
    }

    @RequiresApi(21)
    public abstract static class EdgeEffectApi21Impl {
        @DoNotInline
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
}
