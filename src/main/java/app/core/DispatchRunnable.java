/*
 * Packs many small deferred UI, media and job actions into one Runnable type, so callers can post
 * any of them to a handler or executor. The constructor's kind selects the branch that run
 * executes. The target and argument objects are cast to whatever that branch needs. Some branches
 * read or replace shared static state, such as the permission dialog, while others start
 * activities or hand work to another thread.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.LPMotionLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.privacy.dialog.PrivacyGrantPermissionDialog;
import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;
import com.tordevio.larkplayer.receiver.MediaScannerReceiver;
import com.tordevio.larkvideo.activity.VerticalPlayerActivity;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run takes: 0 to 8, 10 and 11 each have a case, and every other value, 9
     * included, falls to the default playback branch.
     */
    public final int kind;
    /**
     * Target and argument are cast by run to the types the chosen branch expects, so a pairing
     * that does not match kind throws ClassCastException when run executes.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                Function1 callback = (Function1) obj2;
                Activity activity = (Activity) obj;
                // The grant dialog is one shared instance kept in a static field, created on first
                // use and reused afterwards, so each run replaces the result callback of the
                // previous one.
                if (PrivacyFolder.grantDialog == null) {
                    PrivacyFolder.grantDialog = new PrivacyGrantPermissionDialog();
                }
                PrivacyGrantPermissionDialog privacyGrantPermissionDialog = PrivacyFolder.grantDialog;
                if (privacyGrantPermissionDialog != null) {
                    privacyGrantPermissionDialog.setResultCallback(callback);
                }
                AppVersions.showDialogFragmentSafely(activity, privacyGrantPermissionDialog, "LockLoadingDialog");
                return;
            }
            case 1: {
                SafePrivacyFolderFragment fragment = (SafePrivacyFolderFragment) obj2;
                View view = (View) obj;
                FingerprintVerifier verifier = fragment.biometricHelper;
                if (verifier != null) {
                    Context context = view.getContext();
                    // Only start a new verification when none is running yet
                    if (verifier.authenticator == null) {
                        MarkerInterface5 authCallback = verifier.callback;
                        VerifierAction verifierAction = new VerifierAction(20, verifier);
                        String tip = context.getString(R.string.verify_fingerprint_tip);
                        String cancel = context.getString(R.string.cancel);
                        int pic_fingerprint = R.drawable.pic_fingerprint;
                        String fail = context.getString(R.string.verify_fingerprint_fail);
                        String retry = context.getString(R.string.retry);
                        ServiceHolder authenticator = new ServiceHolder();
                        // API 28 and up gets BiometricAuthenticator and 23 to 27 gets
                        // BiometricAuthenticator2. Below 23 no config is set, so the prompter is
                        // null and initialize is skipped, yet the holder is still stored below.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            authenticator.config = new BiometricAuthenticator();
                        } else if (sdk >= 23) {
                            authenticator.config = new BiometricAuthenticator2();
                        }
                        MediaInfo2 config = new MediaInfo2();
                        config.path = "";
                        config.index = pic_fingerprint;
                        config.title = tip;
                        config.artist = fail;
                        config.album = retry;
                        // This overwrites the empty path set above: on API 28 and up it holds a
                        // two-space string, otherwise the localized cancel label.
                        config.path = sdk >= 28 ? "  " : cancel;
                        config.artwork = new BiometricDialogHolder();
                        config.extra = verifierAction;
                        ServiceInitializer prompter = authenticator.config;
                        if (prompter != null) {
                            prompter.initialize(context, config, authCallback);
                        }
                        // Storing the holder makes the null check above skip every later run on
                        // this verifier for as long as the field stays set.
                        verifier.authenticator = authenticator;
                    }
                }
                return;
            }
            case 2: {
                Intent appIntent = (Intent) obj2;
                MediaReceiverRegistry mediaReceiverRegistry = MediaReceiverRegistry.instance;
                // Rebuilds the broadcast from two string extras, so the incoming intent only has
                // to carry the action and the uri as text.
                Intent intent = new Intent(appIntent.getStringExtra("actionString"));
                intent.setData(SystemUtils.toUri(appIntent.getStringExtra("uriString")));
                MediaScannerReceiver.handleMediaAction(intent);
                return;
            }
            case 3: {
                Context context = (FragmentActivity) obj2;
                MainShortsFragment fragment = (MainShortsFragment) obj;
                Bundle bundle = fragment.shortsExtras;
                Intent intent = new Intent(context, VerticalPlayerActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK; an activity context does not.
                if (context.getApplicationContext() == context) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent, bundle);
                return;
            }
            case 4: {
                List list = (List) obj2;
                FragmentActivity activity = (FragmentActivity) obj;
                // Hands the list to the shared component's delete, passing ActivityAction kind 7
                // built on the activity as the callback argument.
                MediaRepository.lock.getSharedComponent().deleteMediaList(list, new ActivityAction(7, activity), true);
                return;
            }
            case 5: {
                MotionAudioPlayerFragment fragment = (MotionAudioPlayerFragment) obj2;
                View view = (View) obj;
                // The labeled block lets the state checks skip only the switch to the detail
                // state, while the layout work after it runs either way. For example, initial
                // state 1 with no current state (-1) breaks out, so no callback, transition or
                // task 0 happens.
                showDetail:
                {
                    if (fragment.getInitialState() == 1) {
                        int stateId = fragment.getCurrentAnimState();
                        if (stateId == -1
                                || fragment.isMiniBarShown(stateId, false)
                                || fragment.getCurrentAnimState() == R.id.audio_play_guide) {
                            break showDetail;
                        }
                    }
                    Function0 action = fragment.getOnShowCallback();
                    if (action != null) {
                        action.invoke();
                    }
                    fragment.transitionToState(R.id.audio_detail_state);
                    View motionView = fragment.motionLayout;
                    // Task 0 is queued on the layout's message queue, so it runs after the
                    // transition call has returned.
                    motionView.post(new PlayerFragmentTask(fragment, 0));
                }
                Context context = view.getContext();
                // On tablets the mini and detail constraint sets get their own edits first, then
                // every set in the layout gets the default action.
                if (RuntimeChecks.isTablet(context)) {
                    fragment.applyConstraintSets(fragment.getMiniStateIds(), new ConstraintSetEditor(fragment, 0));
                    fragment.applyConstraintSets(fragment.getDetailStateIds(), new ConstraintSetEditor(fragment, 1));
                    MotionLayout layout = fragment.motionLayout;
                    int[] constraintSetIds = layout.getConstraintSetIds();
                    fragment.applyConstraintSets(constraintSetIds, ConstraintSetActions.DEFAULT_ACTION);
                }
                int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
                // Example: a 72 px status bar on a 3x density screen gives 72 + 48 = 120 px on
                // phones (16 dp) and 72 + 12 = 84 px on tablets (4 dp).
                int topMargin = (RuntimeChecks.isTablet(context) ? LazyFactory2.dpToPx(4.0F, context) : LazyFactory2.dpToPx(16.0F, context)) + statusBarHeight;
                MotionLayout playingListLayout = fragment.motionLayout;
                // 3 is the top anchor of the constraint set
                playingListLayout.getConstraintSet(R.id.audio_playing_list_state).setMargin(R.id.container_audio_cover_main, 3, topMargin);
                View widthView = fragment.motionLayout;
                // The layout's current pixel width feeds both transition offset calls below.
                float width = widthView.getWidth();
                LPMotionLayout playingListMotion = fragment.motionLayout;
                MotionTransitionHelper.setTransitionOffsets(playingListMotion, R.id.show_playing_list, new int[]{0, -1}, width);
                LPMotionLayout showMotion = fragment.motionLayout;
                MotionTransitionHelper.setTransitionOffsets(showMotion, R.id.show, new int[]{0, -1}, width);
                View delayedView = fragment.motionLayout;
                // Task 1 runs 500 ms later, after the work above has been queued.
                delayedView.postDelayed(new PlayerFragmentTask(fragment, 1), 500L);
                // Passes 0 for initial state 1 and 1 for any other initial state.
                fragment.updateMiniBarBackground(fragment.getInitialState() == 1 ? 0.0F : 1.0F, true);
                view.setBackground(fragment.getBackgroundDrawable());
                return;
            }
            case 6: {
                AudioCarouselController controller = (AudioCarouselController) obj2;
                Carousel carousel = (Carousel) obj;
                // Moves the carousel to the index the playback manager reports as current.
                controller.setCarouselIndex(PlaybackManager2.getCurrentIndex(), carousel);
                return;
            }
            case 7: {
                AbsMultipleOperationFragment fragment = (AbsMultipleOperationFragment) obj2;
                SelectState selectState = (SelectState) obj;
                MaterialCheckBox box = fragment.getSelectCheckBox();
                box.setCheckedState(selectState.checkState);
                // With notifyAll set, every row from 0 to the adapter's item count is rebound; a
                // null adapter is skipped.
                if (selectState.notifyAll) {
                    MediaListAdapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
                return;
            }
            case 8: {
                JobService service = (JobInfoSchedulerService) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(jobParameters, false);
                return;
            }
            case 10:
                Callable callable = (Callable) obj2;
                TypedHolder typedHolder = (TypedHolder) obj;
                // Any Exception from the callable is stored in the holder instead of escaping run;
                // Errors still propagate.
                try {
                    typedHolder.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    typedHolder.setException(e);
                    return;
                }
            case 11:
                ResultSupplier resultSupplier = (ResultSupplier) obj2;
                CallbackResultHandler callbackResultHandler = (CallbackResultHandler) obj;
                // getClass() throws NullPointerException on a null supplier outside the try, so
                // that case reaches the caller rather than onFailure.
                resultSupplier.getClass();
                try {
                    callbackResultHandler.onSuccess(resultSupplier.compute());
                    return;
                } catch (Exception e2) {
                    callbackResultHandler.onFailure(e2);
                    return;
                }
            // Kind 9 and any unlisted kind land here. The parameters go to the player's playback
            // thread wrapped in TaskAction kind 16.
            default: {
                MainPlayer player = (MainPlayer) obj2;
                PlaybackParameters playbackParameters = (PlaybackParameters) obj;
                player.runOnPlaybackThread(new TaskAction(16, playbackParameters, player));
                return;
            }
        }
    }
}
