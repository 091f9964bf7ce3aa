/*
 * Deprecated static helpers that pass start and end margin reads and writes straight to the
 * ViewGroup.MarginLayoutParams methods of the same name, adding no logic of their own.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

@Deprecated
public abstract class MarginLayoutCompat
{
    @Deprecated
    public static int getMarginEnd(@NonNull final ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginEnd();
    }
    
    @Deprecated
    public static int getMarginStart(@NonNull final ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginStart();
    }
    
    /**
     * Start and end margins are relative and are resolved to left or right by the layout
     * direction.
     */
    @Deprecated
    public static void setMarginEnd(@NonNull final ViewGroup.MarginLayoutParams marginLayoutParams, final int marginEnd) {
        marginLayoutParams.setMarginEnd(marginEnd);
    }
    
    @Deprecated
    public static void setMarginStart(@NonNull final ViewGroup.MarginLayoutParams marginLayoutParams, final int marginStart) {
        marginLayoutParams.setMarginStart(marginStart);
    }
}
