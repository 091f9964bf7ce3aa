/*
 * Sends the activity's preference lookups through a shared provider, which it fetches from the
 * application context's "DaggerService" system service. getPreferences, and getSharedPreferences
 * given an empty name, both return the package's default "_preferences" store, and any other name
 * goes to AppUtils2.getPrefs. openSharedPreferences is the way to reach the platform's own lookup.
 */
package com.tordevio.larkplayer.base.componnent;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.AppComponent2;
import app.core.AppUtils2;
import app.core.PrefsOwner;

public abstract class DyActivity extends Activity implements PrefsOwner {

    @NonNull
    @Override
    final public SharedPreferences openSharedPreferences(int mode, @NonNull String name) {
        // Calls super on purpose: the getSharedPreferences override below would send the request
        // back through the provider instead of to the framework.
        return super.getSharedPreferences(name, mode);
    }

    @NonNull
    @Override
    final public SharedPreferences getPreferences(int mode) {
        // The mode argument is ignored, so every call gets the same default store.
        return ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).getPrefsProvider()
                .get(getPackageName() + "_preferences");
    }

    @Override
    final public SharedPreferences getSharedPreferences(String name, int mode) {
        // Both a null and an empty name select the default store, and mode is ignored in both
        // branches.
        if (TextUtils.isEmpty(name)) {
            return ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).getPrefsProvider()
                    .get(getPackageName() + "_preferences");
        }
        return AppUtils2.getPrefs(this, name);
    }

}
