/*
 * Reads the "key_guide_online_screen_lock_close" flag from lazily loaded preferences when built. A
 * ScreenLockReceiver for the notification hide and show actions is registered only while that flag
 * is false. The context and preferences are lazy values resolved on first use.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.player.ScreenLockReceiver;

public final class OnlineScreenLockGuard {
    public static final SynchronizedLazy INSTANCE_LAZY = LazyFactory2.lazyOf(ScreenLockLazyValues.CREATE_INSTANCE);
    public static final LazyHolder SHARED_LAZY = LazyFactory2.lazyWithMode(LazyMode.SYNCHRONIZED, ScreenLockLazyValues.CREATE_SHARED);
    public final SynchronizedLazy context = LazyFactory2.lazyOf(ScreenLockLazyValues.APP_CONTEXT);
    public final SynchronizedLazy preferences = LazyFactory2.lazyOf(new MultiTaskCallable(5, this));
    public boolean guideClosed;

    public OnlineScreenLockGuard() {
        // Reading the flag here forces the lazy preferences during construction.
        this.guideClosed = ((SharedPreferences) preferences.getValue()).getBoolean("key_guide_online_screen_lock_close", false);
        if (!this.guideClosed) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("notification_hide_action");
            intentFilter.addAction("notification_show_action");
            // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so only this app can deliver these
            // broadcasts.
            ContextCompat.registerReceiver(getContext(), new ScreenLockReceiver(this), intentFilter, 4);
        }
    }

    public final Context getContext() {
        return (Context) context.getValue();
    }
}
