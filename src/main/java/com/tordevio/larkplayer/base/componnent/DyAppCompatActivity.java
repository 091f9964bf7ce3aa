/*
 * Gives AppCompatActivity the same preference routing as the plain activity base. A null or empty
 * name, and getPreferences, map to the provider's package "_preferences" store, while other names
 * go to AppUtils2.getPrefs. openSharedPreferences passes straight to the framework implementation.
 */
package com.tordevio.larkplayer.base.componnent;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AppComponent2;
import app.core.AppUtils2;
import app.core.PrefsOwner;

public abstract class DyAppCompatActivity extends AppCompatActivity implements PrefsOwner {

    @Override
    final public SharedPreferences getSharedPreferences(String name, int mode) {
        // TextUtils.isEmpty treats null like "", so a caller passing null still gets the default
        // store rather than an error.
        if (TextUtils.isEmpty(name)) {
            return ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).getPrefsProvider()
                    .get(getPackageName() + "_preferences");
        }
        return AppUtils2.getPrefs(this, name);
    }

    @NonNull
    @Override
    final public SharedPreferences openSharedPreferences(int mode, @NonNull String name) {
        // super is needed here, because calling the final override would come back through
        // AppUtils2 or the provider.
        return super.getSharedPreferences(name, mode);
    }

    @NonNull
    @Override
    final public SharedPreferences getPreferences(int mode) {
        // The key is the package name plus "_preferences", the same key the empty-name branch
        // above builds.
        return ((AppComponent2) getApplicationContext().getSystemService("DaggerService")).getPrefsProvider()
                .get(getPackageName() + "_preferences");
    }

}
