/*
 * Runnable that performs one of many small UI, consent or measurement actions, chosen by the int
 * type given at construction and applied to target. Each branch casts target to the class it
 * needs, so a mismatched pair fails with ClassCastException. Cases 3 and 10 repost this same
 * object on the next animation frame, which makes each a per-frame loop that stops once its
 * condition fails. Cases 27 and 28 hand off to the private helpers at the end. Any type outside
 * the listed cases runs the Context branch.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.biometric.FingerprintDialogFragment;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tordevio.larkplayer.feature.share.CommonPopupView;
import com.tordevio.larkplayer.feature.share.PopupFragment;
import com.tordevio.larkplayer.module.base.widget.SemiCircleView;
import com.google.android.gms.internal.consent_sdk.zzi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class UpdateTask implements Runnable {
    /**
     * Selects the branch run by run(); values 0 to 28 are listed, and any other value falls into
     * the default branch.
     */
    public final int type;
    /**
     * Object acted on; its runtime class must match what the branch for type casts it to.
     */
    public final Object target;

    public UpdateTask(int type_, Object target_){
        type = type_;
        target = target_;
    }
    @Override
    public final void run() {
       int type_ = type;
       switch (type_) {
           case 0:
               // Case 0: a fingerprint dialog with no context is left untouched. Otherwise it is
               // set to state 1 and shows the touch-sensor help text.
               FingerprintDialogFragment listener = (FingerprintDialogFragment) target;
               Context context = listener.getContext();
               if (context == null) {
                   return;
               }
               androidx.biometric.FingerprintDialogAccess.setFingerprintDialogState(listener, 1);
               androidx.biometric.FingerprintDialogAccess.setFingerprintDialogHelpMessage(listener, context.getString(androidx.biometric.R.string.fingerprint_dialog_touch_sensor));
               return;
           case 1:
               ((View) target).setNestedScrollingEnabled(true);
               return;
           case 2:
               androidx.constraintlayout.motion.widget.MotionLayoutAccess.applyStateCache((MotionLayout) target);
               return;
           case 3:
               // Case 3 is an auto-scroll loop: each run scrolls the list a little and posts
               // itself again for the next frame, until isScrolling is cleared.
               ListAutoScroller listAutoScroller = (ListAutoScroller) target;
               if (listAutoScroller.isScrolling) {
                   // scrollPending marks the first frame after a start request. The ramp begins
                   // now, deltaTime is seeded so the delta check below passes, and totalDuration
                   // -1 means no stop time is set.
                   if (listAutoScroller.scrollPending) {
                       listAutoScroller.scrollPending = false;
                       FadeEnvelope fadeEnvelope = listAutoScroller.scrollState;
                       fadeEnvelope.getClass();
                       long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                       fadeEnvelope.fadeOutStart = currentAnimationTimeMillis;
                       fadeEnvelope.totalDuration = -1;
                       fadeEnvelope.deltaTime = currentAnimationTimeMillis;
                       fadeEnvelope.targetVolume = 0.5f;
                   }
                   FadeEnvelope fadeEnvelope2 = listAutoScroller.scrollState;
                   // Keeps going while no stop is set (stopTime <= 0) or while still inside the
                   // ramp-down after stopping, and only while canScrollFurther() agrees.
                   if ((fadeEnvelope2.totalDuration <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fadeEnvelope2.totalDuration + ((long) fadeEnvelope2.fadeOutDuration)) && listAutoScroller.canScrollFurther()) {

                       // While a finger is still down, the view gets one synthetic event with
                       // action 3, which MotionEvent defines as ACTION_CANCEL, so it drops its own
                       // gesture before scrolling is driven from here. The event is recycled once
                       // delivered.
                       if (listAutoScroller.touchDown) {
                           listAutoScroller.touchDown = false;
                           long uptimeMillis = SystemClock.uptimeMillis();
                           MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                           listAutoScroller.view.onTouchEvent(obtain);
                           obtain.recycle();
                       }
                       // A deltaTime of 0 is taken to mean the start step never ran, which is why
                       // the else path throws.
                       if (fadeEnvelope2.deltaTime != 0) {
                           long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                           float value = fadeEnvelope2.getVolumeAt(currentAnimationTimeMillis2);
                           long elapsed = currentAnimationTimeMillis2 - fadeEnvelope2.deltaTime;
                           fadeEnvelope2.deltaTime = currentAnimationTimeMillis2;
                           // The distance is elapsed ms times 4v(1 - v) times baseVolume, where v
                           // is the ramp value. With v = 0.5 the factor is 1, so 16 ms with
                           // baseVolume 2 scrolls 32 px; v of 0 or 1 scrolls nothing. deltaTime is
                           // moved to now first, so the next frame measures only its own gap.
                           listAutoScroller.listView.scrollListBy((int) (((float) elapsed) * ((4.0f * value) + ((-4.0f * value) * value)) * fadeEnvelope2.baseVolume));
                           // Reposting this same task continues the loop; any return without
                           // posting ends it.
                           ViewCompat.postOnAnimation(listAutoScroller.view, this);
                           return;
                       }
                       throw new RuntimeException("Cannot compute scroll delta before calling start()");
                   }
                   // Once the ramp-down has passed or canScrollFurther() is false, this clears the
                   // flag and does not post again, which ends the loop.
                   listAutoScroller.isScrolling = false;
                   return;
               }
               // When isScrolling is already false the task does nothing and is not reposted.
               return;
           case 4:
               // The drawer's own peek: every check of the library's peekDrawer stays in force.
               androidx.drawerlayout.widget.DrawerLayoutAccess.peekDrawer(target);
               return;
           case 5:
               Assertions.checkNotNull(target);
               SystemClock.uptimeMillis();
               throw null;
           case 6:
               // Case 6 passes the list view to its own focusableViewAvailable, offering it as
               // available for focus.
               ViewGroup viewGroup = ((PreferenceFragment) target).getListView();
               viewGroup.focusableViewAvailable(viewGroup);
               return;
           case 7:
           default:
               // Case 7 and every unlisted type: target must be a Context. The sync registry is
               // marked requested and updated under its own lock, and a SecurityException from
               // either step is swallowed.
               Context context2 = (Context) target;
               AtomicReference atomicReference = SharedTaskRegistry.current;
               try {
                   SyncRegistry syncer = SyncRegistry.forContext(context2);
                   synchronized (syncer) {
                       syncer.requested = true;
                       syncer.update();
                   }
               } catch (SecurityException unused) {
               }
               return;
           case 8:
               ((PreferenceAdapter) target).updateList();
               return;
           case 9:
               // Case 9 starts the fast scroller's hide animation. State 1 cancels the running
               // animation first, state 2 hides directly, and any other state returns unchanged.
               Object valueFadeController = target;
               int fadeState = androidx.recyclerview.widget.FastScrollerAccess.getAnimationState(valueFadeController);
               ValueAnimator valueAnimator = androidx.recyclerview.widget.FastScrollerAccess.getShowHideAnimator(valueFadeController);
               if (fadeState != 1) {
                   if (fadeState != 2) {
                       return;
                   }
               } else {
                   valueAnimator.cancel();
               }
               // The hide animates from the animator's current value down to 0 over 500 ms, so a
               // show that was cut short fades out from its partial value. getAnimatedValue must
               // hold a Float for the cast.
               androidx.recyclerview.widget.FastScrollerAccess.setAnimationState(valueFadeController, 3);
               valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
               valueAnimator.setDuration((long) 500);
               valueAnimator.start();
               return;
           case 10:
               DragCallback2 helper = (DragCallback2) target;
               // The library's own edge check: it scrolls when the dragged item is held past a
               // padded edge, and says whether it did.
               if (androidx.recyclerview.widget.ItemTouchHelperAccess.getSelected(helper) != null
                       && androidx.recyclerview.widget.ItemTouchHelperAccess.scrollIfNecessary(helper)) {
                   // After a scroll the held item may overlap another, so a move is tried. Then
                   // any queued copy of the library's scroll runnable is removed and this task is
                   // posted instead, so this repeats each frame while scrollIfNecessary keeps
                   // scrolling.
                   androidx.recyclerview.widget.RecyclerView.ViewHolder rVar = androidx.recyclerview.widget.ItemTouchHelperAccess.getSelected(helper);
                   if (rVar != null) {
                       androidx.recyclerview.widget.ItemTouchHelperAccess.moveIfNecessary(helper, rVar);
                   }
                   RecyclerView recyclerView = androidx.recyclerview.widget.ItemTouchHelperAccess.getRecyclerView(helper);
                   recyclerView.removeCallbacks(androidx.recyclerview.widget.ItemTouchHelperAccess.getScrollRunnable(helper));
                   ViewCompat.postOnAnimation(recyclerView, this);
                   return;
               }
               return;
           case 11:
               androidx.recyclerview.widget.StaggeredGridLayoutManagerAccess.checkForGaps((StaggeredGridLayoutManager) target);
               return;
           case 12:
               androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) target;
               androidx.viewpager2.adapter.FragmentStateAdapterAccess.endGracePeriod(adapter);
               return;
           case 13:
               // Case 13 walks the children and calls onEvent on each EventCallback holder that
               // has an adapter position and is at least half visible according to
               // getVisibleRatio.
               CardViewHelper cardViewHelper = (CardViewHelper) target;
               int childCount = ((RecyclerView) cardViewHelper.list).getLayoutManager().getChildCount();
               int index = 0;
               while (index < childCount) {
                   RecyclerView recyclerView = (RecyclerView) cardViewHelper.list;
                   androidx.recyclerview.widget.RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
                   // A holder whose adapter position is -1, RecyclerView.NO_POSITION, is treated
                   // as absent.
                   if (holder == null || holder.getAdapterPosition() == -1) {
                       holder = null;
                   }
                   if (holder != null && TimeFormatter.getVisibleRatio(holder.itemView) >= 0.5f && (holder instanceof EventCallback)) {
                       ((EventCallback) holder).onEvent();
                   }
                   index++;
               }
               return;
           case 14:
               ToastUtils.showLongToast(video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.toast_adjust_the_volume);
               return;
           case 15:
               // Case 15 removes the popup from the window's decor view, then closes its listener.
               // The listener must be a PopupFragment for the cast to hold.
               CommonPopupView commonPopupView = (CommonPopupView) target;
               ((ViewGroup) commonPopupView.activity.getWindow().getDecorView()).removeView(commonPopupView);
               PopupHost dismissListener = commonPopupView.dismissListener;
               if (dismissListener != null) {
                   PopupFragment dismissListener2 = (PopupFragment) dismissListener;
                   CommonPopupView commonPopupView2 = dismissListener2.popupView;
                   if (commonPopupView2 != null) {
                       // The popup's dismiss and show listeners are cleared before the checks
                       // below, so this happens even when the fragment is not closed.
                       commonPopupView2.setOnDismissListener(null);
                       dismissListener2.popupView.setOnShowListener(null);
                   }
                   // The fragment is closed only while its view, activity and fragment manager are
                   // still usable and it is not yet detached. Setting detached and viewDestroyed
                   // makes a second run fall through.
                   if (!dismissListener2.viewDestroyed && dismissListener2.getActivity() != null && !dismissListener2.getActivity().isFinishing() && dismissListener2.getFragmentManager() != null && !dismissListener2.detached) {
                       dismissListener2.detached = true;
                       CommonPopupView commonPopupView3 = dismissListener2.popupView;
                       if (commonPopupView3 != null) {
                           // The popup content is scrolled to minus its measured height and marked
                           // hidden, and the fragment drops its reference to it.
                           commonPopupView3.smoothScrollContentTo(-commonPopupView3.getMeasuredHeight(), 0);
                           commonPopupView3.hidden = true;
                           dismissListener2.popupView = null;
                       }
                       dismissListener2.viewDestroyed = true;
                       // A non-negative defaultValue is a back-stack entry id: that entry and
                       // everything above it are popped, and the id is reset to -1. An
                       // IllegalStateException from the pop is printed and not rethrown.
                       if (dismissListener2.defaultValue >= 0) {
                           try {
                               dismissListener2.getFragmentManager().popBackStack(dismissListener2.defaultValue, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                               dismissListener2.defaultValue = -1;
                               return;
                           } catch (IllegalStateException e2) {
                               e2.printStackTrace();
                               return;
                           }
                       } else {
                           // With no back-stack entry, the fragment is removed through a
                           // transaction committed allowing state loss.
                           androidx.fragment.app.FragmentManager fragmentManager = dismissListener2.getFragmentManager();
                           fragmentManager.getClass();
                           fragmentManager.beginTransaction().remove(dismissListener2).commitAllowingStateLoss();
                           return;
                       }
                   } else {
                       return;
                   }
               } else {
                   return;
               }
           case 16:
               SemiCircleView semiCircleView = (SemiCircleView) target;
               // Case 16 restarts the pop-in. Any pending viewRunnable is cancelled, scale is
               // reset to 0 and animated to 1 over 200 ms with the view's interpolator, and an
               // AnimatorEndListener is attached.
               semiCircleView.removeCallbacks(semiCircleView.viewRunnable);
               AnimatorEndListener animatorEndListener = new AnimatorEndListener(1, semiCircleView);
               semiCircleView.scale = 0.0f;
               semiCircleView.animator = ObjectAnimator.ofFloat(semiCircleView, semiCircleView.scaleProperty, 1.0f);
               semiCircleView.animator.setInterpolator(semiCircleView.interpolator);
               semiCircleView.animator.setDuration(200L);
               semiCircleView.animator.setRepeatMode(1);
               semiCircleView.animator.addListener(animatorEndListener);
               semiCircleView.animator.start();
               return;
           case 17:
               ((PlaybackQueueViewModel) target).mutableTitle.update(Boolean.TRUE);
               return;
           case 18:
               AudioCarouselController audioCarouselController = (AudioCarouselController) target;
               MotionLayout motionLayout = audioCarouselController.getMotionLayout();
               // When a carousel transition has fully finished (progress 1), the layout goes back
               // to the matching detail or mini state.
               if ((motionLayout.getCurrentState() == R.id.carousel_previous || motionLayout.getCurrentState() == R.id.carousel_next) && motionLayout.getProgress() == 1.0f) {
                   motionLayout.transitionToState(R.id.audio_detail_state);
               }
               if ((motionLayout.getCurrentState() == R.id.carousel_previous_mini || motionLayout.getCurrentState() == R.id.carousel_next_mini) && motionLayout.getProgress() == 1.0f) {
                   motionLayout.transitionToState(R.id.audio_mini_state);
               }
               // Button visibility is refreshed on every run, whether or not a transition was
               // started above.
               audioCarouselController.updateButtonVisibility(PlaybackManager2.getCurrentMedia(), audioCarouselController.getBackToVideo());
               return;
           case 19:
               // Case 19 fails the pending callback with an IOException whose message is TIMEOUT.
               IOException iOException = new IOException("TIMEOUT");
               ((CallbackResultHandler) target).fail(iOException);
               return;
           case 20:
               ConsentFormHolder consentFormHolder = (ConsentFormHolder) target;
               zzi error = new zzi(4, "Web view timed out.");
               // getAndSet(null) removes the callback as it is read, so this timeout reports a
               // failure at most once, and a second run finds null.
               ConsentFormCallback callback = (ConsentFormCallback) consentFormHolder.callbackRef.getAndSet(null);
               if (callback != null) {
                   callback.onFailure(error.a());
                   return;
               }
               return;
           case 21:
               ((ConsentController) target).execute();
               return;
           case 22:
               // Case 22 sends the app's label, icon and stored infos to the consent form as one
               // JSON string.
               AppDependencies deps = (AppDependencies) target;
               Context context3 = (Application) deps.application;
               // A JSONException stops filling the object, but the form is still sent with
               // whatever fields were put by then.
               JSONObject jSONObject = new JSONObject();
               try {
                   jSONObject.put("app_name", context3.getPackageManager().getApplicationLabel(context3.getApplicationInfo()).toString());
                   Drawable applicationIcon = context3.getPackageManager().getApplicationIcon(context3.getApplicationInfo());
                   String str = null;
                   if (applicationIcon != null) {
                       Bitmap createBitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                       Canvas canvas = new Canvas(createBitmap);
                       applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                       applicationIcon.draw(canvas);
                       ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                       createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                       // The icon is drawn at its intrinsic size into an ARGB bitmap, compressed
                       // as PNG at quality 100 and Base64-encoded with flag 2 (NO_WRAP), so the
                       // data URI has no line breaks.
                       str = "data:image/png;base64," + String.valueOf(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2));
                   }
                   jSONObject.put("app_icon", str);
                   jSONObject.put("stored_infos_map", ((StoredInfoProvider) deps.storedInfos).getStoredInfos());
               } catch (JSONException unused4) {
               }
               ((ConsentFormHolder) deps.formHolder).formBridge.invoke("UMP_configureFormWithAppAssets", jSONObject.toString());
               return;
           case 23:
               ((LifecycleAwareTask) target).refresh();
               return;
           case 24:
               // Case 24 runs on the worker thread. When sessionState asks for it, a campaign
               // event is logged, and then the stored referrer and its time are cleared.
               AnalyticsEventLogger analyticsEventLogger = (AnalyticsEventLogger) target;
               SessionState sessionState = analyticsEventLogger.sessionState;
               MeasurementComponent component = sessionState.component;
               WorkerScheduler lifecycle = component.scheduler;
               MeasurementComponent.requireInitialized(lifecycle);
               lifecycle.checkOnWorkerThread();
               if (sessionState.shouldLogCampaign()) {
                   boolean fromIntent = sessionState.fromIntent();
                   AnalyticsEventLogger analyticsEventLogger2 = component.eventLogger;
                   PersistentConfig persistentConfig = component.preferences;
                   // An intent-started session logs _cmpx with source and medium set to "(not
                   // set)" and _cc set to 1, and the cached referrer is discarded unused.
                   if (fromIntent) {
                       MeasurementComponent.requireInitialized(persistentConfig);
                       persistentConfig.referrer.set(null);
                       Bundle bundle = new Bundle();
                       bundle.putString("source", "(not set)");
                       bundle.putString("medium", "(not set)");
                       bundle.putString("_cis", "intent");
                       bundle.putLong("_cc", 1L);
                       MeasurementComponent.requireInitialized(analyticsEventLogger2);
                       analyticsEventLogger2.logEvent("auto", "_cmpx", bundle);
                   } else {
                       MeasurementComponent.requireInitialized(persistentConfig);
                       String referrer = persistentConfig.referrer.get();
                       // Otherwise the cached referrer URI supplies the event: its query
                       // parameters become bundle entries and its path becomes the origin, or
                       // "app" when the path is null. An empty referrer only writes a debug log.
                       if (TextUtils.isEmpty(referrer)) {
                           LogContext log = component.logger;
                           MeasurementComponent.requireInitialized(log);
                           log.debug.log("Cache still valid but referrer not found");
                       } else {
                           // _cc is the referrer time floored to the hour, minus one hour. For
                           // example, 7,500,000 ms floors to 2 hours, giving 3,600,000.
                           long campaignTime = ((persistentConfig.referrerTime.get() / 3600000) - 1) * 3600000;
                           Uri parse = Uri.parse(referrer);
                           Bundle bundle2 = new Bundle();
                           Pair pair = new Pair(parse.getPath(), bundle2);
                           for (String str2 : parse.getQueryParameterNames()) {
                               bundle2.putString(str2, parse.getQueryParameter(str2));
                           }
                           ((Bundle) pair.second).putLong("_cc", campaignTime);
                           String str3 = (String) pair.first;
                           if (str3 == null) {
                               str3 = "app";
                           }
                           MeasurementComponent.requireInitialized(analyticsEventLogger2);
                           analyticsEventLogger2.logEvent(str3, "_cmp", (Bundle) pair.second);
                       }
                       persistentConfig.referrer.set(null);
                   }
                   MeasurementComponent.requireInitialized(persistentConfig);
                   // referrerTime is zeroed after either branch, including the empty-referrer
                   // case.
                   persistentConfig.referrerTime.set(0);
                   return;
               }
               return;
           case 25:
               PendingStateHolder pendingStateHolder = (PendingStateHolder) target;
               // Case 25 promotes the pending value to current.
               pendingStateHolder.current = pendingStateHolder.pendingValue;
               return;
           case 26:
               // Case 26 records the app going to the background. It sets the persistent
               // background flag. When report is not enabled, it resets the session config and
               // records a session of interval. It then logs _ab at timestamp with an empty
               // bundle.
               DelayedRunnable delayed = (DelayedRunnable) target;
               ObjectHolder objectHolder = delayed.owner;
               long timestamp = delayed.timestamp;
               ((MeasurementHost) objectHolder.secondary).verifyThread();
               LogContext logContext = ((MeasurementComponent) ((MeasurementHost) objectHolder.secondary).component).logger;
               MeasurementComponent.requireInitialized(logContext);
               logContext.info.log("Application going to the background");
               PersistentConfig persistentConfig2 = ((MeasurementComponent) ((MeasurementHost) objectHolder.secondary).component).preferences;
               MeasurementComponent.requireInitialized(persistentConfig2);
               BooleanPref clientLibraryUtils2 = persistentConfig2.backgroundFlag;
               clientLibraryUtils2.setValue(true);
               Bundle bundle3 = new Bundle();
               if (!((MeasurementComponent) ((MeasurementHost) objectHolder.secondary).component).config.isReportEnabled()) {
                   SessionTracker allocationNode = ((MeasurementHost) objectHolder.secondary).sessionState;
                   long sessionTime = delayed.interval;
                   ((ConfigProvider4) allocationNode.config).reset();
                   ((MeasurementHost) objectHolder.secondary).sessionState.record(sessionTime, false, false);
               }
               AnalyticsEventLogger analyticsEventLogger3 = ((MeasurementComponent) ((MeasurementHost) objectHolder.secondary).component).eventLogger;
               MeasurementComponent.requireInitialized(analyticsEventLogger3);
               analyticsEventLogger3.logEvent(timestamp, bundle3, "auto", "_ab");
               return;
           case 27:
               releaseOnTimeout();
               return;
           case 28:
               dismissPending();
               return;
       }
   }
    /**
     * A held lock is released once under the lock's monitor. If it is still held afterwards,
     * holdCount is forced to 1 and releaseAll is called, so a lock acquired several times still
     * goes through releaseAll.
     */
    private final void releaseOnTimeout() {
        ReleasableLock lock = (ReleasableLock) target;
        synchronized (lock.monitor) {
            if (lock.isHeld()) {
                String valueOf = String.valueOf(lock.name);
                valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                lock.release();
                if (lock.isHeld()) {
                    lock.holdCount = 1;
                    lock.releaseAll();
                }
            }
        }
    }

    /**
     * Convenience constructor for case 1, which enables nested scrolling on view.
     */
    public UpdateTask (View view){
        type = 1;
        target = view;
    }
    /**
     * Runs the dispatcher's listener, when one is set, while holding the dispatcher's lock; a null
     * listener does nothing.
     */
    private final void dismissPending() {
        synchronized (((TaskListenerDispatcher) this.target).lock){
            Task2 task2 = (Task2) ((TaskListenerDispatcher) this.target).listener;
            if (task2 != null) {
                task2.execute();
            }
        }
    }
}
