/*
 * Runnable whose run() performs one of four jobs chosen by type, with first and second holding
 * that job's objects and flag its one option. Type 0 passes a list of items to the playback
 * service's delegate; type 1 shows or hides the soft keyboard for a view; type 2 requests audio or
 * video storage permission for an activity. Any other type updates notification-proxy state and
 * always completes a TaskCompletionSource. The static execute helper chains work on the worker
 * handler and then on the main thread.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tordevio.v4.gui.base.BaseMusicActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /** Runs task on the shared background thread, then callback on the main thread. */
    public static void execute(Runnable task, Runnable callback) {
        // The callback is posted only after task returns normally; if task throws, the callback
        // never runs.
        MainThreadExecutor.workerHandler.post(() -> {
            task.run();
            MainThreadExecutor.post(callback);
        });
    }

    /**
     * Used for types 1 and above; the caller must pair the type with the first and second objects
     * its branch casts.
     */
    public TaskRunner(int type, Object first, Object second, boolean flag) {
        this.type = type;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public TaskRunner(PlaybackServiceBridge controller, List items, boolean insertAfterCurrent) {
        this.type = 0;
        this.first = controller;
        this.second = items;
        this.flag = insertAfterCurrent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        boolean z = this.flag;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                PlaybackServiceBridge playbackServiceBridge = (PlaybackServiceBridge) obj2;
                List list = (List) obj;
                AbstractPlaybackService playbackService = playbackServiceBridge.playbackService;
                // Without a bound playback service the request is dropped.
                if (playbackService != null) {
                    // Items pass through PageCache.takeCachedItems under the addToQueue key, and
                    // only the returned list is used afterwards.
                    List list2 = PageCache.takeCachedItems("addToQueue", list);
                    PlaybackManager manager = playbackService.getPlaybackDelegate();
                    PlaybackController2 playbackController = manager.controller;
                    // The removal action (mode 4) and the deferred task (mode 2), which carries
                    // the flag, both go to PlaybackEventRelay.runIfAllowed with a null first
                    // argument.
                    DeferredTask3 callback = new DeferredTask3(manager, z, list2, 2);
                    RemoveAction runnable = new RemoveAction(playbackController, list2, 4);
                    PlaybackEventRelay.runIfAllowed(null, runnable, callback);
                    return;
                }
                return;
            case 1:
                View view = (View) obj2;
                InputMethodManager inputMethodManager = (InputMethodManager) obj;
                int i2 = UiUtils.brandMainColor;
                if (inputMethodManager == null) {
                    RuntimeChecks.throwParameterIsNull("$inputMethodManager");
                    throw null;
                } else if (view != null) {
                    // Show uses flag 2 (SHOW_FORCED); hide uses the view's window token with no
                    // flags; a null view does nothing.
                    if (z) {
                        inputMethodManager.showSoftInput(view, 2);
                        return;
                    } else {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                BaseMusicActivity activity = (BaseMusicActivity) obj2;
                String positionSource = (String) obj;
                int i3 = BaseMusicActivity.DEFAULT_VALUE;
                if (activity == null) {
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                } else if (positionSource != null) {
                    // The flag picks the video (true) or audio (false) permission and is passed on
                    // in the ReportLambda callback.
                    String type = z ? AppVersions.getVideoPermission() : AppVersions.getAudioPermission();
                    AppVersions.requestStoragePermissionDefault(activity, type, positionSource, null, new ReportLambda(activity, z, 3), 12);
                    return;
                } else {
                    RuntimeChecks.throwParameterIsNull("$positionSource");
                    throw null;
                }
            default:
                Context context = (Context) obj2;
                TaskCompletionSource completionSource = (TaskCompletionSource) obj;
                try {
                    // Only a caller whose Binder UID equals the app's own UID changes any
                    // preference or delegate.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        SharedPreferences.Editor edit = RuntimeChecks.getPreferences(context).edit();
                        // The preference is written asynchronously with apply() before the
                        // delegate is changed.
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) AndroidCompatUtils.getNotificationManager(context);
                        if (z) {
                            NotificationDelegates.enableProxy(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            NotificationDelegates.disableProxy(notificationManager);
                        }
                    } else {
                        context.getPackageName();
                    }
                    return;
                } finally {
                    // Runs on every path, including exceptions, so the task is always completed
                    // with null.
                    completionSource.setResult(null);
                }
        }
    }
}
