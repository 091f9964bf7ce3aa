/*
 * Routes lifecycle events to one of two targets chosen by kind. Kind 0 keeps a MiniBarHost's
 * started flag in step with ON_START and ON_STOP. Any other kind drives StorageStatsCollector:
 * ON_STOP posts a task after 5 seconds and, depending on a stored read-video-permission flag,
 * either schedules DELAYED_TASK for 60 seconds later or cancels it and checks permission at once;
 * ON_START and ON_RESUME cancel it and check immediately.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object ref) {
        this.kind = kind;
        this.target = ref;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                MiniBarHost host = (MiniBarHost) this.target;
                if (host == null) { ParameterChecks.throwNullParameter("this$0"); throw null; }
                if (event == Lifecycle.Event.ON_START) {
                    host.started = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        host.started = false;
                        return;
                    }
                    return;
                }
            default:
                StorageStatsCollector collector = (StorageStatsCollector) this.target;
                StorageStatsCollector instance = StorageStatsCollector.instance;
                collector.getClass();
                if (event == Lifecycle.Event.ON_STOP) {
                    Handler handler = MainThreadExecutor.handler;
                    // AppTaskRunnable kind 0 runs on the main handler 5 seconds after each stop.
                    handler.postDelayed(new AppTaskRunnable(0), 5000L);
                    Context context = AppGlobals.appContext;
                    if (context == null) { ParameterChecks.throwNullParameter("context"); throw null; }
                    // The flag lives in the preferences file named by the package name plus
                    // _preferences, reached through the component registered as DaggerService.
                    AppComponent appComponent = (AppComponent) context.getApplicationContext()
                            .getSystemService("DaggerService");
                    boolean hasPermission = appComponent.preferenceStore()
                            .open(context.getPackageName() + "_preferences").preferences
                            .getBoolean("granted_read_video_permission", false);
                    if (!hasPermission) {
                        handler.postDelayed(StorageStatsCollector.DELAYED_TASK, 60000L);
                    } else {
                        MainThreadExecutor.handler.removeCallbacks(StorageStatsCollector.DELAYED_TASK);
                        SystemUtils.checkVideoPermission();
                    }
                }
                // A start or resume within 60 seconds of a stop cancels the deferred check, so it
                // runs once, now, instead of at the delay.
                if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                    MainThreadExecutor.handler.removeCallbacks(StorageStatsCollector.DELAYED_TASK);
                    SystemUtils.checkVideoPermission();
                    return;
                }
                return;
        }
    }
}
