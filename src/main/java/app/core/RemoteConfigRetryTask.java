/*
 * Coroutine body that runs after a remote config fetch retry task has finished. It reads the task
 * result as a Boolean, with a failure counted as false. A true result stores the update time,
 * posts a FirebaseUpdateEvent and reloads the ListenMV config. It then updates the playlist
 * library unless another retry is needed, and finally reports to the optional listener.
 */
package app.core;

import android.content.SharedPreferences;

import com.tordevio.larkplayer.config.ListenMVConfig;
import com.tordevio.larkplayer.eventbus.FirebaseUpdateEvent;
import com.google.android.gms.tasks.RuntimeExecutionException;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RemoteConfigRetryTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final RemoteConfigCallback callback;
    public final com.google.android.gms.tasks.Task config;
    public final SyncConfig params;
    public final RemoteConfigUpdater updater;

    public RemoteConfigRetryTask(com.google.android.gms.tasks.Task task, SyncConfig syncConfig, RemoteConfigUpdater remoteConfigUpdater, RemoteConfigCallback remoteConfigCallback, Continuation continuation) {
        super(2, continuation);
        this.config = task;
        this.params = syncConfig;
        this.updater = remoteConfigUpdater;
        this.callback = remoteConfigCallback;
    }

    @Override // app.core.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy tied to the given continuation and runs its body at once.
        // invokeSuspend never suspends here, so Unit can be returned directly.
        RemoteConfigRetryTask remoteConfigRetryTask = (RemoteConfigRetryTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        remoteConfigRetryTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteConfigRetryTask(this.config, this.params, this.updater, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        Checks.throwOnFailure(obj);
        RuntimeExecutionException runtimeExecutionException = null;
        try {
            // getResult does not wait. The task must already be complete, and a failed task throws
            // RuntimeExecutionException, which is caught here.
            bool = (Boolean) this.config.getResult();
        } catch (RuntimeExecutionException e) {
            runtimeExecutionException = e;
            bool = Boolean.FALSE;
        }
        SyncConfig syncConfig = this.params;
        // Watch events are sent only when skipEmpty is set. A successful result is labelled
        // "realtime" when true and "cache" when false.
        if (syncConfig.skipEmpty) {
            if (runtimeExecutionException != null) {
                long priority = syncConfig.getPriority();
                AppUtils2.sendWatchEvent("debug", "retry_fetch_active_fail", "firebase_remote_config", runtimeExecutionException.getMessage(), priority);
            } else {
                long priority2 = syncConfig.getPriority();
                Checks.checkNotNull(bool);
                AppUtils2.sendWatchEvent("debug", "retry_fetch_active_success", "firebase_remote_config", bool.booleanValue() ? "realtime" : "cache", priority2);
            }
        }
        Checks.checkNotNull(bool);
        if (bool.booleanValue()) {
            SynchronizedLazy synchronizedLazy = FirstRunPrefs.lazyPrefs;
            long currentTimeMillis = System.currentTimeMillis();
            // apply saves the timestamp to memory at once and writes it to disk in the background.
            SharedPreferences prefs = FirstRunPrefs.getPrefs();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("firebase_remote_last_updated_time", currentTimeMillis);
            edit.apply();
            EventBus.getDefault().post(new FirebaseUpdateEvent());
            ListenMVConfig.Companion.getClass();
            ListenMVConfig.config = ListenMvConfigLoader.loadConfig();
        }
        // Because of short-circuiting, isRetryNeeded is called only after a failure. A failure
        // that needs a retry skips the playlist update.
        if (runtimeExecutionException == null || !RemoteConfigUpdater.isRetryNeeded(this.updater, this.callback, this.params)) {
            this.updater.getClass();
            RemoteConfigUpdater.updatePlaylistLibrary(this.callback, this.params);
        }
        // On failure, the listener gets the exception and skipEmpty. On success, the static
        // resetState runs whether the result was true or false.
        AppHelper appHelper = this.params.listener;
        if (appHelper != null) {
            if (runtimeExecutionException != null) {
                appHelper.decrementCounter(runtimeExecutionException, this.params.skipEmpty);
            } else {
                bool.booleanValue();
                AppHelper.resetState();
            }
        }
        return Unit.INSTANCE;
    }
}
