/*
 * Holds two loosely typed fields, target and notStarted, whose meaning depends on how the instance
 * was built and which method is used. The no-argument constructor prepares a playlist loader:
 * loadPlaylist reads target as a JsonApiService and uses notStarted as a run-once guard.
 * readBatteryState builds an instance through the int constructor, storing the charging flag in
 * notStarted and the level fraction in target, which getBatteryLevel and getPowerState then read.
 * onSwipeProgress casts target to a SwipeBackLayout instead, so calling a method meant for another
 * kind of instance throws ClassCastException.
 */
package app.core;

import rx.Observable;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.biometric.BiometricFragment;
import androidx.biometric.R;
import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.OnlinePlaylist;
import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.larkplayer.eventbus.PowerSavingModeEvent;
import com.tordevio.larkplayer.module.base.widget.SwipeBackLayout;
import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;
import com.tordevio.larkplayer.module.video.opepanel.RightOpePanel;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.MainThreadSchedulers;

public final class BiometricPromptHelper {
    public Object target;
    public boolean notStarted;

    public BiometricPromptHelper() {
        // The JsonApiService comes from the application's DaggerService component; loadPlaylist
        // later requires target to hold it and throws if target is still null.
        ActivityResultHelper.inject(this, (JsonApiService) ((AppComponent2) (ServiceContext) LarkPlayerApplication.instance.getSystemService("DaggerService")).jsonApiServiceProvider.get());
        // Starting true lets the first loadPlaylist call go through.
        this.notStarted = true;
    }

    /**
     * Registering a null receiver for the sticky BATTERY_CHANGED broadcast returns its last intent
     * without registering anything. If that intent is null or an IllegalStateException is caught,
     * the result reports not charging with a null level.
     */
    public static BiometricPromptHelper readBatteryState(Context context) {
        boolean z = false;
        Float fValueOf = null;
        try {
            Intent intentRegisterReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intentRegisterReceiver != null) {
                int iIntExtra = intentRegisterReceiver.getIntExtra("status", -1);
                // Status 2 and 5 are BatteryManager's charging and full values, so a full battery
                // on the charger also counts as charging.
                z = iIntExtra != -1 && (iIntExtra == 2 || iIntExtra == 5);
                int iIntExtra2 = intentRegisterReceiver.getIntExtra("level", -1);
                int iIntExtra3 = intentRegisterReceiver.getIntExtra("scale", -1);
                if (iIntExtra2 != -1 && iIntExtra3 != -1) {
                    // The level is a fraction of scale, for example 45 / 100 gives 0.45; it stays
                    // null if either extra is missing.
                    fValueOf = Float.valueOf((float) iIntExtra2 / iIntExtra3);
                }
            }
        } catch (IllegalStateException unused) {
        }
        // The int constructor skips service injection, leaving target null and notStarted false
        // until they are set just below.
        BiometricPromptHelper biometricPromptHelper = new BiometricPromptHelper(0);
        biometricPromptHelper.notStarted = z;
        biometricPromptHelper.target = fValueOf;
        return biometricPromptHelper;
    }

    /**
     * With z true the hosting activity is used as the scope. When z is false, or the activity is
     * null, the parent fragment is used, and with neither an IllegalStateException is thrown.
     */
    public static MediaViewModel obtainViewModel(Fragment fragment, boolean z) {
        androidx.lifecycle.ViewModelStoreOwner owner = z ? fragment.getActivity() : null;
        if (owner == null) {
            owner = fragment.getParentFragment();
        }
        if (owner != null) {
            return (MediaViewModel) new androidx.lifecycle.ViewModelProvider(owner).get(MediaViewModel.class);
        }
        throw new IllegalStateException("view model not found");
    }

    public final void loadPlaylist(String apiPath, QueueTailFunction block) {
        if (apiPath == null) {
            Intrinsics.throwParameterIsNullNPE("apiPath");
            throw null;
        }
        // The flag is cleared before the request starts and is never set back on this path, so
        // later calls do nothing even if the first request fails.
        if (this.notStarted) {
            this.notStarted = false;
            ProcessorCallbackHolder processorCallbackHolder = new ProcessorCallbackHolder();
            // block fills in the callback holder before the request, so the success and error
            // handlers built below both see the configured holder.
            block.invoke(processorCallbackHolder);
            Object obj = this.target;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonApiService");
                throw null;
            }
            Observable<OnlinePlaylist> onlinePlaylistDetail = ((JsonApiService) obj).getPlaylistDetail(apiPath);
            OnlineSearchClickListener onlineSearchClickListener = new OnlineSearchClickListener(2, null, this);
            LambdaAdapter lambdaAdapter = new LambdaAdapter(7, onlineSearchClickListener);
            onlinePlaylistDetail.getClass();
            Observable observableJ = onlinePlaylistDetail.map(lambdaAdapter).subscribeOn(SchedulerProvider.getInstance().backgroundScheduler);
            Intrinsics.checkNotNullExpressionValue(observableJ, "subscribeOn(...)");
            // The mapping runs on the background scheduler and both results are delivered on the
            // main thread. The returned subscription is not kept, so nothing here can cancel the
            // request.
            Observable observableD = observableJ.subscribeOn(SchedulerProvider.getInstance().backgroundScheduler).observeOn(MainThreadSchedulers.mainThread());
            OnlineSearchClickListener onlineSearchClickListener2 = new OnlineSearchClickListener(1, this, processorCallbackHolder);
            ConsumerAdapter lambdaAdapter2 = new ConsumerAdapter(15, onlineSearchClickListener2);
            ResultCallback5 resultCallback5 = new ResultCallback5(3, this, processorCallbackHolder);
            observableD.subscribe(lambdaAdapter2, resultCallback5);
        }
    }

    public final Float getBatteryLevel() {
        return (Float) this.target;
    }

    /**
     * Returns 1 when not charging or the level is unknown, 2 when charging below 0.99, and 3 when
     * charging at 0.99 or above. For example, charging at 0.5 gives 2, charging at 0.995 gives 3,
     * and not charging at 0.3 gives 1.
     */
    public final int getPowerState() {
        Object obj;
        return (!this.notStarted || (obj = this.target) == null) ? 1 : ((Float) obj).floatValue() < 0.99 ? 2 : 3;
    }

    /**
     * Edge bits are tested in the order left (1), right (2), bottom (8), top (4), and only the
     * first set bit is used. For the left edge with dx = -300, a 20 px shadow and 1060 px content,
     * scrollPercent = 300 / 1080 ≈ 0.278. The top edge divides by the content height alone.
     */
    public final void onSwipeProgress(int dx, int dy) {
        SwipeBackLayout layout = (SwipeBackLayout) this.target;
        int i = layout.trackingEdge;
        if ((i & 1) != 0) {
            layout.scrollPercent = Math.abs((float) dx / (layout.shadowLeft.getIntrinsicWidth() + layout.contentView.getWidth()));
        } else if ((i & 2) != 0) {
            layout.scrollPercent = Math.abs((float) dx / (layout.shadowRight.getIntrinsicWidth() + layout.contentView.getWidth()));
        } else if ((i & 8) != 0) {
            layout.scrollPercent = Math.abs((float) dy / (layout.shadowBottom.getIntrinsicHeight() + layout.contentView.getHeight()));
        } else if ((i & 4) != 0) {
            layout.scrollPercent = Math.abs((float) dy / layout.contentView.getHeight());
        }
        layout.contentLeft = dx;
        layout.contentTop = dy;
        layout.invalidate();
        // In this role notStarted marks that the drag has come back under the threshold; once set
        // it is not cleared here.
        if (layout.scrollPercent < layout.scrollThreshold && !this.notStarted) {
            this.notStarted = true;
        }
        ArrayList arrayList = layout.swipeListeners;
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it = layout.swipeListeners.iterator();
            while (it.hasNext()) {
                SwipeListener listener = (SwipeListener) it.next();
                int dragState = layout.dragHelper.getViewDragState();
                float scrollPercent = layout.scrollPercent;
                listener.getClass();
            }
        }
        // A swipe counts as complete only once the travel reaches the full width or height plus
        // the shadow, giving scrollPercent 1 or more.
        if (layout.scrollPercent >= 1.0f) {
            ArrayList arrayList2 = layout.swipeListeners;
            if (arrayList2 == null || arrayList2.isEmpty()) {
                return;
            }
            Iterator it2 = layout.swipeListeners.iterator();
            while (it2.hasNext()) {
                SwipeListener swipeListener = (SwipeListener) it2.next();
                if (swipeListener instanceof SwipeListener) {
                    SwipeFinishListener finishListener = (SwipeFinishListener) swipeListener;
                    switch (finishListener.kind) {
                        case 0:
                            PowerSavingModeActivity powerSavingModeActivity = (PowerSavingModeActivity) finishListener.target;
                            // The isFinishing check keeps repeated progress calls at 100% from
                            // posting the mode-2 event and finishing the activity twice.
                            if (!powerSavingModeActivity.isFinishing()) {
                                int i3 = PowerSavingModeActivity.FLAG_NONE;
                                PowerSavingModeEvent powerSavingModeEvent = new PowerSavingModeEvent();
                                powerSavingModeEvent.mode = 2;
                                SystemUtils.postParcelableEvent(powerSavingModeEvent);
                                powerSavingModeActivity.finish();
                                // Passing 0, 0 removes the exit animation, since the swipe has
                                // already moved the content off screen.
                                powerSavingModeActivity.overridePendingTransition(0, 0);
                            }
                            break;
                        default:
                            ((RightOpePanel) finishListener.target).onSwipedBack();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Leaves target null and notStarted false; readBatteryState relies on this constructor to fill
     * both.
     */
    public BiometricPromptHelper(int dummy) {

    }
}
