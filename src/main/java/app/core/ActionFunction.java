/*
 * A one-argument Kotlin callback whose behavior is fixed by kind at construction. Kind 0 takes a
 * Boolean and, when it is true, logs an "ndau_ads" Firebase event carrying the UTM source; in both
 * cases it then clears the pending-report preference. Kind 1 passes a float to another callback
 * and then to a vertical bar. Any other kind logs a click on migrate-hide and dismisses the
 * migrate guide dialog. firstArg and secondArg are cast according to kind, so the caller must pair
 * each kind with matching argument types.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.AbsVerticalBar;
import com.tordevio.larkvideo.feature.migrate.MigrateGuideDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActionFunction extends Lambda implements kotlin.jvm.functions.Function1 {

  /**
   * Holds a Context for kind 0, a Function1 for kind 1, and the position source string for every
   * other kind.
   */
  public final Object firstArg;
  /**
   * Holds a UtmInfo for kind 0, an AbsVerticalBar for kind 1, and a MigrateGuideDialog otherwise.
   */
  public final Object secondArg;
  public final int kind;

  public ActionFunction(int kind, Object firstArg, Object secondArg) {
    super(1);
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    int i = kind;
    Object secondArg = this.secondArg;
    Object firstArg = this.firstArg;
    switch (i) {
      case 0:
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Both branches clear the same flag, so the preference stops asking for a report whether
        // or not the event was sent.
        if (!booleanValue) {
          AnalyticsReporter reporter = AnalyticsReporter.INSTANCE;
          android.content.SharedPreferences.Editor edit = AnalyticsReporter.getPrefs().edit();
          edit.putBoolean("firebase_need_report_ndau_ads", false).apply();
        } else {
          Context context = (Context) firstArg;
          FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
          Bundle bundle = new Bundle();
          bundle.putString("gp_utm_source", ((UtmInfo) secondArg).utmSource);
          instance.logEvent("ndau_ads", bundle);
          AnalyticsReporter reporter = AnalyticsReporter.INSTANCE;
          android.content.SharedPreferences.Editor edit = AnalyticsReporter.getPrefs().edit();
          edit.putBoolean("firebase_need_report_ndau_ads", false).apply();
        }
        return unit;
      case 1:
        // Any Number is accepted; for example, an Integer 3 becomes 3.0f before it reaches both
        // receivers.
        float floatValue = ((Number) obj).floatValue();
        ((kotlin.jvm.functions.Function1) firstArg).invoke(Float.valueOf(floatValue));
        ((AbsVerticalBar) secondArg).updateForProgress(floatValue);
        return unit;
      default:
        View view = (View) obj;
        String positionSource = (String) firstArg;
        // Every kind other than 0 and 1 reaches this branch, for example kind 2 or kind 7.
        if (positionSource == null) {
          Intrinsics.throwParameterIsNullNPE("positionSource");
          throw null;
        }
        AnalyticsEvent newEvent = new AnalyticsEvent();
        newEvent.category = "Click";
        EventLogger.log(newEvent, "migrate_hide", positionSource, "position_source");
        ((MigrateGuideDialog) secondArg).dismissSheet();
        return unit;
    }
  }
}
