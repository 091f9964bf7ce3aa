/*
 * Application base that routes preference lookups and receiver registration through app-level
 * helpers. getSharedPreferences sends a null or empty name to a preferences factory taken from the
 * component published as the "DaggerService" system service, and any other name to
 * AppUtils2.getPrefs. Every registerReceiver overload passes its filter through
 * AtomicHelper.adjustFilter before the platform call.
 */
package com.tordevio.v4.gui.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import app.core.AppComponent2;
import app.core.AppUtils2;
import app.core.AtomicHelper;
import app.core.PrefsOwner;

public abstract class BaseApplication extends Application implements PrefsOwner {
  @Override
  public void attachBaseContext(Context context) {
    super.attachBaseContext(context);
  }

  @Override
  public final SharedPreferences openSharedPreferences(int mode, String name) {
    // Calls the platform lookup directly, with its arguments reordered, so callers get the
    // platform file even for names the override below reroutes.
    return super.getSharedPreferences(name, mode);
  }

  @Override
  public final SharedPreferences getSharedPreferences(String name, int mode) {
    // Without a name, the default preferences come from the injected component.
    if (TextUtils.isEmpty(name)) {
      // The default file is named after the package plus "_preferences"; the cast requires that
      // system service to return an AppComponent2. The mode argument is used on neither path.
      return ((AppComponent2)
              getApplicationContext().getSystemService("DaggerService"))
          .preferencesFactory()
          .create(getPackageName() + "_preferences");
    }
    return AppUtils2.getPrefs(this, name);
  }

  @Override
  public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    return super.registerReceiver(receiver, AtomicHelper.adjustFilter(filter));
  }

  @Override
  public final Intent registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, int flags) {
    return super.registerReceiver(receiver, AtomicHelper.adjustFilter(filter), flags);
  }

  @Override
  public final Intent registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler handler) {
    return super.registerReceiver(
        receiver, AtomicHelper.adjustFilter(filter), broadcastPermission, handler);
  }

  @Override
  public final Intent registerReceiver(
      BroadcastReceiver receiver,
      IntentFilter filter,
      String broadcastPermission,
      Handler handler,
      int flags) {
    return super.registerReceiver(
        receiver, AtomicHelper.adjustFilter(filter), broadcastPermission, handler, flags);
  }
}
