/*
 * Defers one of five listener or callback dispatches until the Runnable runs, with kind choosing
 * the branch and target, payload and arg as its inputs. The two constructors fill the same fields
 * and differ only in argument order and payload type. Each branch casts target and payload to the
 * types it expects, so the objects passed in must match kind.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Pair;

import com.tordevio.larkplayer.gui.dialogs.NotificationGuideDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public DispatchRunnable3(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    public DispatchRunnable3(Object value, int arg, Serializable payload, int kind) {
        this.kind = kind;
        this.target = value;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 unpacks the payload Pair as an Integer and a PeriodId and hands both,
                // with arg, to the session's onDrmKeysChanged.
                ForwardingListener dispatcher = (ForwardingListener) target;
                Pair pair = (Pair) payload;
                dispatcher.mediaSources.session.onDrmKeysChanged(((Integer) pair.first).intValue(), (PeriodId) pair.second, arg);
                return;
            case 1:
                DrmEventDispatcher dispatcher2 = (DrmEventDispatcher) target;
                DrmEventListener eventListener = (DrmEventListener) payload;
                int eventType = dispatcher2.eventType;
                // The call without the state always runs before the one with it.
                eventListener.onDrmSessionAcquired(eventType, dispatcher2.observer);
                eventListener.onDrmKeysChanged(eventType, dispatcher2.observer, arg);
                return;
            case 2:
                ((ListenerHolder) target).callbacks.dispatch(arg, payload);
                return;
            case 3:
                ((CallbackHolder) target).dispatch(arg, payload);
                return;
            default:
                // Any kind from 4 up shows the notification guide dialog. The stored count is
                // bumped and saved before showing, so a stored 2 passes 3 to the dialog factory
                // and the callback and writes 3 back.
                PushGuideManager manager = (PushGuideManager) target;
                Activity activity = (Activity) payload;
                LazyHolder lazyHolder = PushGuideManager.instance;
                // A null manager or activity stops at throwParameterIsNull before any preference
                // is read.
                if (manager != null) {
                    if (activity != null) {
                        SynchronizedLazy lazy = manager.guidePrefs;
                        int notificationGuideCount = ((SharedPreferences) lazy.getValue()).getInt("notification_guide_count", 0) + 1;
                        int guideType = NotificationGuideDialog.INITIAL_STATE;
                        NotificationGuideDialog dialog = PlaylistDialogFactory.create(notificationGuideCount, arg);
                        dialog.guideHelper = new GuideCallback(manager, activity, notificationGuideCount);
                        SharedPreferences prefs = (SharedPreferences) lazy.getValue();
                        prefs.edit().putInt("notification_guide_count", notificationGuideCount).apply();
                        MediaScanManager.scanInProgress.set(false);
                        AppUtils3.showDialogFragmentSafely(activity, dialog, "guide_notification_permission");
                        // A weak reference lets the manager reach the dialog later without holding
                        // it strongly.
                        manager.dialogRef = new WeakReference<>(dialog);
                        return;
                    }
                    RuntimeChecks.throwParameterIsNull("$activity");
                    throw null;
                }
                RuntimeChecks.throwParameterIsNull("this$0");
                throw null;
        }
    }
}
