/*
 * Base for the player's activities: subclasses supply a layout id and content view, while this
 * class applies the theme and font scale, hands launch and new intents to PushLauncher, lazily
 * builds a component served through getSystemService("DaggerService"), and forwards start and stop
 * to a theme observer. Of the lifecycle callbacks, only onCreate and onResume are left open to
 * subclasses.
 */
package com.tordevio.larkplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.tordevio.larkplayer.app.scheme.launcher.PushLauncher;
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity;
import com.tordevio.larkplayer.eventbus.EmptyEvent;

import app.core.AppHelper3;
import app.core.AppUtils2;
import app.core.Checks;
import app.core.AtomicHelper;
import app.core.BannerResources;
import app.core.DeferredInitializer;
import app.core.LazyFactory2;
import app.core.ListenerRegistry;
import app.core.ObjectHolder;
import app.core.ScreenUtils;
import app.core.ServiceContext;
import app.core.SystemUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends DyAppCompatActivity {

    /**
     * Set in onCreate from AppHelper3.getThemeFor and notified in onStart and onStop; while it is
     * null those calls are skipped.
     */
    public BannerResources activityObserver;

    /**
     * Volatile so the double-checked lock in getSystemService publishes a fully built value to
     * other threads.
     */
    public volatile DeferredInitializer daggerComponent;

    public abstract int getLayoutResId();

    public abstract View getContentView();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapped before super so the activity's resources are created from the adjusted context.
        newBase = AppUtils2.withClampedFontScale(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public final Object getSystemService(String name) {
        if ("DaggerService".equals(name)) {
            // Double-checked locking: the outer test skips the lock once the value is built, and
            // the inner one stops two threads that both saw null from building it twice.
            if (daggerComponent == null) {
                synchronized (this) {
                    if (daggerComponent == null) {
                        ObjectHolder holder = new ObjectHolder();
                        holder.secondary =
                                (ServiceContext) getApplicationContext().getSystemService("DaggerService");
                        holder.primary = new AppHelper3();
                        daggerComponent = holder.getOrCreateRunner();
                    }
                }
            }

            return daggerComponent;
        }
        return super.getSystemService(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so inflated views pick it
        // up.
        setTheme(Checks.getDefaultThemeResId(this));

        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ScreenUtils.initialize(getContentView(), this);
        // Runs here for the launching intent and in onNewIntent for intents delivered to an
        // existing instance.
        new PushLauncher().launchIntent(this, getIntent());

        SparseArray entries = BannerResources.themes;
        activityObserver = AppHelper3.getThemeFor(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new PushLauncher().launchIntent(this, intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        SystemUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            // If the framework's onResume throws, the failure is reported with the intent URI
            // attached, the activity finishes, and the registration steps below are skipped.
            String message = "onResume failed";
            if (getIntent() != null) {
                message += " Intent: " + getIntent().toUri(Intent.URI_INTENT_SCHEME);
            }
            SystemUtils.reportCaughtException(new IllegalArgumentException(message, e));
            finish();
            return;
        }
        LazyFactory2.register(this);
        ListenerRegistry.instance.notifyListeners();
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            if (activityObserver != null) {
                activityObserver.onStart(this);
            }
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (activityObserver != null) {
            activityObserver.onStop(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
    }
}
