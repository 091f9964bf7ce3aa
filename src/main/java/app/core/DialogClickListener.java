/*
 * Shared dialog button listener whose kind selects what a click does on the captured target. The
 * actions include logging and deleting user data, logging a restore, running a confirm action,
 * counting a missing file, logging a privacy retain choice, or dismissing the dialog and possibly
 * finishing the activity. Each branch first checks its target for null and reports a null target
 * as a null parameter instead of acting.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // Delete-information button. The click is logged and both analytics pipelines are
            // flushed before connectivity is checked, so this happens even when the delete is
            // refused.
            case 0:
                YourInformationFragment yourInformationFragment = (YourInformationFragment) obj;
                int i3 = YourInformationFragment.DEFAULT_FLAG;
                // A null fragment ends in the null-parameter path, while a fragment with a null
                // context simply does nothing.
                if (yourInformationFragment != null) {
                    Context context = yourInformationFragment.getContext();
                    if (context != null) {
                        AnalyticsEvent deleteEvent = new AnalyticsEvent();
                        deleteEvent.category = "Click";
                        deleteEvent.setAction("delete_info_click");
                        deleteEvent.report();
                        Analytics2.flush();
                        EventTracker.getInstance().flush();
                        // With no network the delete is not attempted and the user only gets a
                        // retry toast.
                        if (!NetworkStateHelper.isNetworkConnected(context)) {
                            ToastUtils.showShortToast(R.string.fail_and_try);
                            return;
                        } else {
                            // The progress dialog is shown before the background job starts on the
                            // fragment's lifecycle scope. The job receives the flag holder, the
                            // fragment and the context.
                            DialogHolder.showProgress(context, context.getString(R.string.deleting), null, true);
                            kotlin.jvm.internal.Ref.BooleanRef boolHolder = new kotlin.jvm.internal.Ref.BooleanRef();
                            // The holder starts true and is passed by reference into the job.
                            boolHolder.element = true;
                            Checks.launchCoroutine(LifecycleUtils.getLifecycleScope(yourInformationFragment), AppDispatchers.background, 0, (scope, continuation) -> DeleteUserDataJobKt.deleteUserDataJob(boolHolder, yourInformationFragment, context, (kotlin.coroutines.Continuation) continuation), 2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // If throwNullParameter returns, throw null still ends the branch with a
                    // NullPointerException; every kind follows this pattern.
                    NullSafety.throwNullParameter("this$0");
                    throw null;
                }
            // Restore button. It reports the display name under "song_id", the title under "name"
            // and the lyrics path under "referrer_url", then dismisses the dialog.
            case 1:
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                if (mediaWrapper != null) {
                    AnalyticsEvent restoreEvent = new AnalyticsEvent();
                    restoreEvent.category = "Fetch";
                    restoreEvent.setAction("restore_information");
                    restoreEvent.setProperty(mediaWrapper.getDisplayName(), "song_id");
                    restoreEvent.setProperty(mediaWrapper.getTitle(), "name");
                    restoreEvent.setProperty(mediaWrapper.getLyricsPath(), "referrer_url");
                    restoreEvent.report();
                    dialogInterface.dismiss();
                    return;
                }
                NullSafety.throwNullParameter("$media");
                throw null;
            // Confirm button. It only runs the stored action and does not dismiss the dialog
            // itself.
            case 2:
                NoArgFunction noArgFunction = (NoArgFunction) obj;
                MediaRepository mediaRepository = VideoUtils.mediaDeleteHelper;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                    return;
                }
                NullSafety.throwNullParameter("$confirmAction");
                throw null;
            // Missing-file dialog. It stores the event's URL and adds one to the missing-file
            // counter, so a count of 2 becomes 3.
            case 3:
                PlayFileNotExistEvent playFileNotExistEvent = (PlayFileNotExistEvent) obj;
                BaseVideoPlayerFragment.Companion companion = BaseVideoPlayerFragment.Companion;
                if (playFileNotExistEvent != null) {
                    PlaybackManager2.setMissingFileUrl(playFileNotExistEvent.getUrl());
                    PlaybackManager2.setMissingFileCount(PlaybackManager2.getMissingFileCount() + 1);
                    return;
                }
                NullSafety.throwNullParameter("$event");
                throw null;
            // Privacy retain popup. A null source is logged as an empty string, so the property
            // value is never null.
            case 4:
                PrivacyPasswordFragment privacyPasswordFragment = (PrivacyPasswordFragment) obj;
                int i5 = PrivacyPasswordFragment.DEFAULT_MODE;
                if (privacyPasswordFragment != null) {
                    String source = privacyPasswordFragment.getSource();
                    AnalyticsTracker tracker = AnalyticsTracker.DEFAULT;
                    String operationSource = source == null ? "" : source;
                    AnalyticsEvent retainEvent = new AnalyticsEvent();
                    retainEvent.category = "PrivacyFolder";
                    retainEvent.setAction("retain_popup_click");
                    retainEvent.setProperty(operationSource, "operation_source");
                    // The event is passed to the default tracker and is also reported and flushed
                    // through Analytics2.
                    tracker.invoke(retainEvent);
                    retainEvent.report();
                    Analytics2.flush();
                    return;
                }
                NullSafety.throwNullParameter("this$0");
                throw null;
            // The fragment is only checked for null; the click just dismisses the dialog.
            case 5:
                BaseMediaEditFragment baseMediaEditFragment = (BaseMediaEditFragment) obj;
                int i6 = BaseMediaEditFragment.MAX_LENGTH_UNUSED;
                if (baseMediaEditFragment != null) {
                    dialogInterface.dismiss();
                    return;
                }
                NullSafety.throwNullParameter("this$0");
                throw null;
            // Any other kind dismisses the dialog first and then finishes the activity.
            default:
                Activity activity = (FragmentActivity) obj;
                int i7 = BaseMediaEditFragment.MAX_LENGTH_UNUSED;
                if (activity != null) {
                    dialogInterface.dismiss();
                    activity.finish();
                    return;
                }
                NullSafety.throwNullParameter("$it");
                throw null;
        }
    }
}
