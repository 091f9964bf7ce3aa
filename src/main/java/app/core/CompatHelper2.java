/*
 * Static wrappers that forward single calls to Android framework APIs: StaticLayout.Builder setup,
 * resource colors, LayerDrawable insets, a permission check and an exact alarm. Each method passes
 * its arguments straight through and keeps no state. A caller obtains a builder with obtainBuilder
 * and then applies the setters to that same builder in any order.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class CompatHelper2 {

    // ---------------------------------------------------------
    // StaticLayout Helpers
    // ---------------------------------------------------------

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static StaticLayout.Builder obtainBuilder(CharSequence source, int bufferSize, TextPaint paint, int width) {
        // The layout covers source from index 0 up to bufferSize, so bufferSize must not exceed
        // source.length(). For example, source "hello" with bufferSize 3 lays out only the first
        // three characters.
        return StaticLayout.Builder.obtain(source, 0, bufferSize, paint, width);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxlines) {
        builder.setMaxLines(maxlines);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean isIncludePad) {
        builder.setIncludePad(isIncludePad);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment align) {
        builder.setAlignment(align);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int hyphenation) {
        builder.setHyphenationFrequency(hyphenation);
    }

    public static int getColor(Resources res, int id) {
        // Passing a null theme resolves the color without theme attributes.
        return res.getColor(id, null);
    }

    // ---------------------------------------------------------
    // LayerDrawable Insets
    // ---------------------------------------------------------

    public static int getLayerInsetRight(LayerDrawable layer) {
        // All four inset methods act on layer index 0 only, so the LayerDrawable must have at
        // least one layer, and insets of later layers are left untouched.
        return layer.getLayerInsetRight(0);
    }

    public static void setLayerInsetRight(LayerDrawable layer, int insetRight) {
        layer.setLayerInsetRight(0, insetRight);
    }

    public static int getLayerInsetLeft(LayerDrawable layer) {
        return layer.getLayerInsetLeft(0);
    }

    public static void setLayerInsetLeft(LayerDrawable layer, int insetLeft) {
        layer.setLayerInsetLeft(0, insetLeft);
    }

    // ---------------------------------------------------------
    // Permissions
    // ---------------------------------------------------------

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling context.
        // No permission request is made here.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    // ---------------------------------------------------------
    // Alarm Compat
    // ---------------------------------------------------------

    public static void setExactAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // RTC_WAKEUP reads triggerAtMillis as wall-clock milliseconds since the epoch and wakes
        // the device. The setExactAndAllowWhileIdle variant fires even while the device is idling
        // in Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
