/*
 * Gives services the preference routing used by the activity bases, without a getPreferences
 * override. Empty names resolve to the package default store through the "DaggerService" provider,
 * other names resolve through AppUtils2.getPrefs, and openSharedPreferences bypasses both.
 */
package com.tordevio.larkplayer.base.componnent;

import android.app.Service;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.AppComponent2;
import app.core.AppUtils2;
import app.core.PrefsOwner;

public abstract class DyService extends Service implements PrefsOwner {

    @NonNull
    @Override
    final public SharedPreferences openSharedPreferences(int mode, @NonNull String name) {
        // Uses super because the final override below would redirect the lookup.
        return super.getSharedPreferences(name, mode);
    }

    @Override
    final public SharedPreferences getSharedPreferences(String name, int mode) {
        // Both null and "" take the default-store branch, and mode has no effect in either branch.
        if (TextUtils.isEmpty(name)) {
            return ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).getPrefsProvider()
                    .get(getPackageName() + "_preferences");
        }
        return AppUtils2.getPrefs(this, name);
    }

}
