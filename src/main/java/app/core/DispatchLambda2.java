/*
 * Packs many unrelated one-argument callbacks into a single function object. Each instance carries
 * an id and two captured values, and invoke switches on the id to cast those values and its
 * argument to the types that case needs. Ids that share a shape hand the argument to a helper
 * method, and each helper switches on the same id again, so an id must reach matching branches in
 * invoke and in its helper. The captured values are final and set only by the constructor, and the
 * caller must pass objects whose runtime types fit the chosen id or a ClassCastException follows.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tordevio.larkplayer.eventbus.PlayPermissionErrorEvent;
import com.tordevio.larkplayer.gui.dialogs.DeleteSongDialog;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.model.CommentsResult;
import com.tordevio.larkplayer.module.feedback.model.ConversationBean;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;
import com.tordevio.larkplayer.module.feedback.model.FileSelectItem;
import com.tordevio.larkplayer.module.feedback.model.TicketSearchResultKt;
import com.tordevio.larkplayer.module.feedback.model.UploadData;
import com.tordevio.larkplayer.module.feedback.model.UploadResult;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPostResult;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog;
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;
import com.tordevio.larkvideo.feature.permission.PartialPermissionLostDialog;
import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment;
import com.tordevio.v4.gui.base.BaseMusicActivity;
import com.tordevio.v4.gui.fragment.StorageGuideFragment;
import com.trello.rxlifecycle.components.RxFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Extends the Kotlin Lambda base so an instance can be used wherever a one-argument Kotlin
 * function is expected, and implements OneArgFunction for the callers that take that interface.
 */
public final class DispatchLambda2 extends kotlin.jvm.internal.Lambda<Object> implements OneArgFunction {
    /**
     * Picks the behaviour. invoke names ids 0 to 28, and any other value falls to its default
     * branch, which treats the argument as a DeleteResult.
     */
    public final int id;
    /**
     * First captured value. Its type depends on id: for example a CancellationSignal for id 0, a
     * FormFragment for ids 11 and 12, and a MediaWrapper for id 23.
     */
    public final Object first;
    /**
     * Second captured value, typed by id like first: for example a CollectorRef for id 0, or a
     * String[] of permissions for id 5.
     */
    public final Object second;

    public DispatchLambda2(int id, Object first, Object second) {
        // Declares an arity of one to the Kotlin Lambda base.
        super(1);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles the boolean result of a storage guide. Id 26 works with an AndUStorageGuideFragment
     * and any other id (28 from invoke) with a StorageGuideFragment, and in both cases second is
     * the host activity. A positive path either requests POST_NOTIFICATIONS or reports the audio
     * permission state to a BaseMusicActivity host, and a negative path replays a pending playlist
     * intent on a MainActivity host before updating the fragment.
     */
    public final Unit onStorageGuideResult(boolean z) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.first;
        Object obj2 = this.second;
        MainActivity mainActivity = null;
        switch (this.id) {
            case 26: {
                AndUStorageGuideFragment andUStorageGuideFragment = (AndUStorageGuideFragment) obj;
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj2;
                // For id 26 this branch is also taken when z is false but the user-selected visual
                // media permission is held, so partial media access counts as positive on Android
                // 13 and later. The default branch needs z itself to be true.
                if (SystemUtils.isAtLeastAndroid13() && (z || Checks.hasVisualUserSelectedPermission())) {
                    Bundle arguments = andUStorageGuideFragment.getArguments();
                    // A fragment with no arguments is treated as needing the notification request,
                    // the same as an arguments bundle without the key.
                    if ((arguments == null || arguments.getBoolean("need_request_notify", true)) && !AppVersions.areNotificationsEnabled()) {
                        if (Checks.checkPermissionRequestState(appCompatActivity, "android.permission.POST_NOTIFICATIONS")) {
                            int state = AndUStorageGuideFragment.DEFAULT_STATE;
                            // Returning right after the request leaves the rest to
                            // PermissionResultCallback, so onStoragePermissionResult is not called
                            // on this path.
                            AppVersions.requestPermissions(appCompatActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, "appstart_permission_guide", null, false, null, new PermissionResultCallback(appCompatActivity, 0), 28);
                            return unit;
                        }
                    }
                    // A host that is not a BaseMusicActivity gets no report, and the method then
                    // falls through to the null return below.
                    BaseMusicActivity baseMusicActivity = appCompatActivity instanceof BaseMusicActivity ? (BaseMusicActivity) appCompatActivity : null;
                    if (baseMusicActivity != null) {
                        // Reports 0 when the audio permission is missing and -1 when it is held,
                        // so a granted audio permission gives -1.
                        baseMusicActivity.onStoragePermissionResult(!Checks.hasAudioPermission() ? 0 : -1);
                        return unit;
                    }
                } else if (!z) {
                    if (appCompatActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) appCompatActivity;
                    }
                    if (mainActivity != null) {
                        kotlin.jvm.functions.Function0 sharedInstance = PlaylistFiles.sharedInstance;
                        if (PlaylistFiles.hasPlaylistFileUri(mainActivity.pendingIntentBundle)) {
                            mainActivity.dispatchPendingIntent();
                        }
                    }
                    int state = AndUStorageGuideFragment.DEFAULT_STATE;
                    andUStorageGuideFragment.refreshPermissionState();
                    return unit;
                } else {
                    // Reached with a true z only below Android 13, so no notification request is
                    // made and only the audio permission state goes to the host.
                    BaseMusicActivity baseMusicActivity2 = appCompatActivity instanceof BaseMusicActivity ? (BaseMusicActivity) appCompatActivity : null;
                    if (baseMusicActivity2 != null) {
                        baseMusicActivity2.onStoragePermissionResult(!Checks.hasAudioPermission() ? 0 : -1);
                        return unit;
                    }
                }
                // Reached only when the host is not a BaseMusicActivity. invoke then returns null
                // instead of Unit.
                return null;
            }
            // Same flow for StorageGuideFragment, except that Android 13 and later needs z to be
            // true here, and the negative path calls markWelcomeShownIfGranted instead of
            // refreshPermissionState.
            default: {
                StorageGuideFragment storageGuideFragment = (StorageGuideFragment) obj;
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj2;
                if (SystemUtils.isAtLeastAndroid13() && z) {
                    Bundle arguments = storageGuideFragment.getArguments();
                    if ((arguments == null || arguments.getBoolean("need_request_notify", true)) && !AppVersions.areNotificationsEnabled()) {
                        if (Checks.checkPermissionRequestState(appCompatActivity, "android.permission.POST_NOTIFICATIONS")) {
                            int state = StorageGuideFragment.defaultCode;
                            AppVersions.requestPermissions(appCompatActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, "appstart_permission_guide", null, false, null, new PermissionResultCallback(appCompatActivity, 1), 28);
                            return unit;
                        }
                    }
                    BaseMusicActivity baseMusicActivity = appCompatActivity instanceof BaseMusicActivity ? (BaseMusicActivity) appCompatActivity : null;
                    if (baseMusicActivity != null) {
                        baseMusicActivity.onStoragePermissionResult(!Checks.hasAudioPermission() ? 0 : -1);
                        return unit;
                    }
                } else if (!z) {
                    if (appCompatActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) appCompatActivity;
                    }
                    if (mainActivity != null) {
                        kotlin.jvm.functions.Function0 sharedInstance = PlaylistFiles.sharedInstance;
                        if (PlaylistFiles.hasPlaylistFileUri(mainActivity.pendingIntentBundle)) {
                            mainActivity.dispatchPendingIntent();
                        }
                    }
                    storageGuideFragment.markWelcomeShownIfGranted();
                    return unit;
                } else {
                    BaseMusicActivity baseMusicActivity2 = appCompatActivity instanceof BaseMusicActivity ? (BaseMusicActivity) appCompatActivity : null;
                    if (baseMusicActivity2 != null) {
                        baseMusicActivity2.onStoragePermissionResult(!Checks.hasAudioPermission() ? 0 : -1);
                        return unit;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Id 6 takes the activity as first and a callback as second, removes the helper fragment if it
     * is still attached, and then forwards the intent to the callback. Any other id (15 from
     * invoke) ignores the intent and opens the captured image File for cropping from the captured
     * PlayListEditFragment's activity, under the playlist_edit source.
     */
    public final void onIntentResult(Intent intent) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 6:
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                // A missing fragment only skips the removal, and the captured callback still
                // receives the intent.
                Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag("com.tordevio.larkplayer.ResultFragment");
                if (findFragmentByTag != null) {
                    // drops the helper fragment that delivered the result
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit would throw.
                    supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
                }
                ((OneArgFunction) obj2).invoke(intent);
                return;
            default:
                RxFragment playListEditFragment = (PlayListEditFragment) obj;
                int state = PlayListEditFragment.DEFAULT_FLAGS;
                // The File is turned into a file URI with Uri.fromFile before it is handed to the
                // cropper.
                NavigationUtils.openImageCrop(playListEditFragment.mActivity, Uri.fromFile((File) obj2), "playlist_edit");
                return;
        }
    }

    /**
     * Id 7 ignores the view and forwards the captured MenuItem to the captured fragment's
     * onOptionsItemSelected. Any other id (25 from invoke) reports a click event, removes the
     * captured MediaWrapper from the media repository and logs the delete only when that media is
     * non-null, and dismisses the captured PartialPermissionLostDialog in either case.
     */
    public final void onDeleteClick(View view) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 7:
                ((Fragment) obj).onOptionsItemSelected((MenuItem) obj2);
                return;
            default:
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "Click";
                analyticsEvent.setAction("permission_lost_delete_click");
                analyticsEvent.report();
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                if (mediaWrapper != null) {
                    MediaRepository mediaDao = MediaRepository.lock.getSharedComponent();
                    // removeMedias takes a list, so the single item is wrapped in a one-element
                    // list.
                    mediaDao.removeMedias(java.util.Collections.singletonList(mediaWrapper));
                    String tag = ScanLogger.TAG;
                    ScanLogger.logDelete(mediaWrapper, "PartialPermissionLostDialog", MediaAction.DELETE, null, null, 24);
                }
                ((PartialPermissionLostDialog) obj2).dismissDialog();
                return;
        }
    }

    /**
     * Id 11 takes a FormFragment as first and a Context as second. The toast, the dialog dismissal
     * and finishing the activity run only while the fragment still has an activity that is not
     * finishing. The submission record and the feedback_submit event with success set to true are
     * sent regardless. Any other id (13 from invoke) takes a FeedbackPoster and a PostListener.
     */
    public final void onFeedbackPosted(ZendeskPostResult zendeskPostResult) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 11:
                Objects.toString(zendeskPostResult);
                SystemUtils.isDebugLoggerEnabled();
                FormFragment formFragment = (FormFragment) obj;
                int state = FormFragment.DEFAULT_CODE;
                if (formFragment.getActivity() != null) {
                    Activity activity = formFragment.getActivity();
                    if (activity == null || !activity.isFinishing()) {
                        Toast.makeText(formFragment.getActivity(), formFragment.getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                        // DialogHolder keeps one shared dialog, which is dismissed only when one
                        // is set.
                        if (DialogHolder.dialog != null) {
                            DialogHolder.dismiss();
                        }
                        Activity hostActivity = formFragment.getActivity();
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }
                }
                FeedbackHelper.onSubmitted((Context) obj2);
                FeedbackConfigIssue issue = formFragment.currentIssue;
                // Both title and subId stay null when no issue is selected, and setProperty then
                // receives the null values.
                String title = issue != null ? issue.getTitle() : null;
                FeedbackConfigIssue issue2 = formFragment.currentIssue;
                String subId = issue2 != null ? issue2.getSubId() : null;
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "Click";
                analyticsEvent.setAction("feedback_submit");
                analyticsEvent.setProperty(title, "title");
                analyticsEvent.setProperty(subId, "content_id");
                analyticsEvent.setProperty(Boolean.TRUE, "success");
                analyticsEvent.report();
                return;
            default:
                FeedbackPoster feedbackPoster = (FeedbackPoster) obj;
                String subject = feedbackPoster.subject;
                Objects.toString(zendeskPostResult);
                SystemUtils.isDebugLoggerEnabled();
                OneArgFunction onPosted = ((PostListener) obj2).onPosted;
                if (onPosted != null) {
                    // The listener gets the poster's stored result, not the argument of this
                    // method.
                    onPosted.invoke(feedbackPoster.result);
                }
                return;
        }
    }

    /**
     * Id 1 writes the captured File when it is non-null and otherwise writes from the captured
     * Context's cache. Any other id (4 from invoke) copies the content behind the captured Uri. An
     * IOException is rethrown unchecked, so the method needs no throws clause and can be called
     * from invoke.
     */
    public final void copyToStream(FileOutputStream fileOutputStream) {
        Object obj = this.first;
        Object obj2 = this.second;
        try {
            switch (this.id) {
                case 1:
                    File file = (File) obj;
                    if (file != null) {
                        FileCacheUtils.writeFile(file, fileOutputStream);
                    } else {
                        FileCacheUtils.writeContextCache((Context) obj2, fileOutputStream);
                    }
                    return;
                default:
                    // When the content resolver gives no stream, nothing is copied.
                    InputStream openInputStream = ((Context) obj).getContentResolver().openInputStream((Uri) obj2);
                    if (openInputStream != null) {
                        String tag = FileCacheUtils.TAG;
                        // the input is closed before the output
                        try (FileOutputStream output = fileOutputStream; InputStream input = openInputStream) {
                            StreamUtils.copy(input, output);
                        }
                    }
                    return;
            }
        } catch (IOException e) {
            // sneakyThrow always throws, and the throw keyword only tells the compiler that this
            // path ends here.
            throw DispatchLambda2.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Ids 19 and 21 save a playlist named str through the captured modifier, with second as the
     * other argument and music as the type. Id 20 adds every captured path to that playlist. Any
     * other id (27 from invoke) creates a playlist through OptionPanelController with the captured
     * activity.
     */
    public final void onNameChosen(String str) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 19:
                ((BasePlaylistInputModifier) obj).savePlaylist(str, (String) obj2, "music");
                SystemUtils.isDebugLoggerEnabled();
                return;
            case 20:
                ArrayList mediaPaths = (ArrayList) obj;
                String str2 = (String) obj2;
                // Makes one addToPlaylist call per path with the same str and str2, so three paths
                // give three calls and an empty list adds nothing.
                for (String path : (Iterable<String>) mediaPaths) {
                    PlaylistUtils.addToPlaylist(str, str2, null, path, null, null, ResultReporterImpl.INSTANCE, 116);
                    SystemUtils.isDebugLoggerEnabled();
                }
                return;
            case 21:
                ((MediaFolderInputModifier) obj).savePlaylist(str, (String) obj2, "music");
                SystemUtils.isDebugLoggerEnabled();
                return;
            default:
                SystemUtils.isDebugLoggerEnabled();
                // The playback playlist is read when the name arrives, not when this function was
                // built.
                OptionPanelController.createPlaylist((OptionPanelController) obj, (AppCompatActivity) obj2, str, PlaybackManager2.getPlaylist());
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatches on id. Most cases return Unit.INSTANCE. Case 8 and the storage guide
        // cases 26 and 28 can return null.
        boolean z = false;
        int i = this.id;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Ids that share a helper are 1 and 4, 2, 24 and default, 3, 22 and 23, 6 and 15, 7 and
        // 25, 11 and 13, 19, 20, 21 and 27, and 26 and 28. Each passes its argument on, and the
        // helper's own switch picks the branch.
        switch (i) {
            // Cancels both captured handles, the CancellationSignal first and then the
            // CollectorRef with a null argument.
            case 0:
                ((CancellationSignal) obj3).cancel();
                ((CollectorRef) obj2).cancel(null);
                return Unit.INSTANCE;
            case 1:
                this.copyToStream((FileOutputStream) obj);
                return Unit.INSTANCE;
            case 2:
                this.onResultReceived((DeleteResult) obj);
                return Unit.INSTANCE;
            case 3:
                this.reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 4:
                this.copyToStream((FileOutputStream) obj);
                return Unit.INSTANCE;
            // first is an optional callback and second the requested permissions. Only the map
            // entry for the first permission decides the Boolean passed on, and a missing entry
            // counts as false. An empty array throws NoSuchElementException before the map is
            // read, but only when a callback is present.
            case 5:
                Map map = (Map) obj;
                OneArgFunction callback = (OneArgFunction) obj3;
                if (callback != null) {
                    String[] permissions = (String[]) obj2;
                    if (permissions.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    Boolean granted = (Boolean) map.get(permissions[0]);
                    if (granted != null) {
                        z = granted.booleanValue();
                    }
                    callback.invoke(Boolean.valueOf(z));
                }
                return Unit.INSTANCE;
            case 6:
                this.onIntentResult((Intent) obj);
                return Unit.INSTANCE;
            case 7:
                this.onDeleteClick((View) obj);
                return Unit.INSTANCE;
            // The string reaches the callback before the optional activity is finished.
            case 8:
                String action = (String) obj;
                ((OneArgFunction) obj3).invoke(action);
                Activity activity = (Activity) obj2;
                if (activity == null) {
                    return null;
                }
                activity.finish();
                return Unit.INSTANCE;
            // Keeps only the public comments of the page, and a null or empty result resumes the
            // captured continuation with null.
            case 9:
                CommentsResult commentsResult = (CommentsResult) obj;
                commentsResult.getNextPage();
                List<ConversationBean> comments = commentsResult.getComments();
                List publicComments;
                if (comments != null) {
                    ArrayList filtered = new ArrayList();
                    for (ConversationBean comment : comments) {
                        if (comment.getPublic()) {
                            filtered.add(comment);
                        }
                    }
                    publicComments = CollectionHelpers.toMutableList(filtered);
                } else {
                    publicComments = null;
                }
                if (publicComments == null || publicComments.isEmpty()) {
                    ((Continuation) obj3).resumeWith(null);
                    return Unit.INSTANCE;
                }
                // Takes the first public comment whose body contains the separator line as the
                // user's own comment, and stores its author id in FeedbackHelper.lastTicketId.
                Object selfComment = null;
                Iterator it = publicComments.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String body = ((ConversationBean) next).getBody();
                    if (body != null && StringUtils.contains(body, "\n\n--------------------", false)) {
                        selfComment = next;
                        break;
                    }
                }
                ConversationBean conversationBean = (ConversationBean) selfComment;
                if (conversationBean != null) {
                    FeedbackHelper feedbackHelper = FeedbackHelper.INSTANCE;
                    FeedbackHelper.lastTicketId = conversationBean.getAuthorId();
                }
                // Looks for a public comment by any other author. When no own comment was found
                // above, the comparison uses whatever value FeedbackHelper already held.
                Object otherReply = null;
                Iterator it2 = publicComments.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    // Objects.equals treats two nulls as equal, so a comment without an author
                    // counts as the user's own while the stored id is also null.
                    if (!Objects.equals(((ConversationBean) next2).getAuthorId(), FeedbackHelper.lastTicketId)) {
                        otherReply = next2;
                        break;
                    }
                }
                // With no reply from another author, a local placeholder built from a string
                // resource, with -1 as its numeric argument, is appended. Two own comments then
                // resume the continuation with three entries.
                if (otherReply == null) {
                    String localReply = ((Context) obj2).getString(R.string.feedback_local_reply);
                    publicComments.add(TicketSearchResultKt.createLocalReplyConversationBean(localReply, Long.valueOf(-1L)));
                }
                ((Continuation) obj3).resumeWith(publicComments);
                return Unit.INSTANCE;
            case 10:
                // Wires the callback slots: a shared start handler, a progress handler built with
                // index 1, and success and error handlers built from the same session and activity
                // in opposite argument orders.
                FileInfoCallback fileInfoCallback = (FileInfoCallback) obj;
                fileInfoCallback.onStart = UploadStartHandler.INSTANCE;
                FeedbackSession uploader = (FeedbackSession) obj3;
                FragmentActivity fragmentActivity = (FragmentActivity) obj2;
                fileInfoCallback.onSuccess = new UploadCallback(uploader, fragmentActivity);
                fileInfoCallback.onProgress = new IndexedCallback(1, uploader);
                fileInfoCallback.onError = new UploadCallback(fragmentActivity, uploader);
                return Unit.INSTANCE;
            case 11:
                this.onFeedbackPosted((ZendeskPostResult) obj);
                return Unit.INSTANCE;
            case 12:
                // Records a finished upload on the form. A non-null token becomes the current
                // upload session id and is added to the token list, the path is shown in the file
                // adapter and remembered, and any shared dialog is dismissed. All of this is
                // skipped once the fragment has no activity or its activity is finishing.
                UploadResult uploadResult = (UploadResult) obj;
                FormFragment formFragment = (FormFragment) obj3;
                String path = (String) obj2;
                UploadData upload = uploadResult.getUpload();
                String token = upload != null ? upload.getToken() : null;
                int formState = FormFragment.DEFAULT_CODE;
                SystemUtils.isDebugLoggerEnabled();
                if (formFragment.getActivity() != null) {
                    Activity hostActivity = formFragment.getActivity();
                    if (hostActivity == null || !hostActivity.isFinishing()) {
                        if (token != null) {
                            formFragment.uploadSessionId = token;
                            formFragment.uploadTokens.add(token);
                        }
                        FileSelectAdapter fileSelectAdapter = formFragment.fileSelectAdapter;
                        FileSelectItem item = new FileSelectItem(path, null);
                        // The item is added before notifyDataSetChanged so the list redraws with
                        // the new file.
                        fileSelectAdapter.items.add(item);
                        fileSelectAdapter.notifyDataSetChanged();
                        formFragment.selectedFiles.add(path);
                        if (DialogHolder.dialog != null) {
                            DialogHolder.dismiss();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                this.onFeedbackPosted((ZendeskPostResult) obj);
                return Unit.INSTANCE;
            case 14:
                List items = (List) obj;
                DialogScoreGuideBinding binding = ((ScoreGuideDialog) obj3).dataBinding;
                // A new adapter is created on each call, replacing the previous list in the
                // dialog.
                binding.recyclerView.setAdapter(new ArtistAdapter((Context) obj2, items));
                return Unit.INSTANCE;
            case 15:
                this.onIntentResult((Intent) obj);
                return Unit.INSTANCE;
            case 16:
                MediaItemViewHolder3 itemHolder = (MediaItemViewHolder3) obj3;
                // A holder that is not attached to a window is left unchanged.
                if (itemHolder.itemView.isAttachedToWindow()) {
                    MediaWrapper mediaWrapper = (MediaWrapper) obj2;
                    int holderState = MediaItemViewHolder.DEFAULT_STATE;
                    itemHolder.updateProgress(mediaWrapper);
                }
                return Unit.INSTANCE;
            case 17:
                // The loading dialog is dismissed whatever the result code is, before the toast.
                int intValue = ((Number) obj).intValue();
                BaseVideoPlayerFragment playerFragment = (BaseVideoPlayerFragment) obj3;
                LockLoadingDialog lockLoadingDialog = playerFragment.lockLoadingDialog;
                if (lockLoadingDialog != null) {
                    lockLoadingDialog.dismissDialog();
                }
                // 2000 marks a successful lock
                if (intValue == 2000) {
                    // The plural text is picked for a count of 1. After a successful lock the
                    // player's option info is cleared.
                    String quantityString = ((FragmentActivity) obj2).getResources().getQuantityString(R.plurals.video_locked_tip, 1, Integer.valueOf(1));
                    ToastUtils.showShortToast(quantityString);
                    OptionPanelController panelManager = playerFragment.videoSubContentPanelManager;
                    panelManager.getPlayerViewModel().setOptionInfo(null);
                } else {
                    ToastUtils.showShortToast(R.string.failed_to_lock);
                }
                return Unit.INSTANCE;
            case 18:
                // The waiting flag is cleared before either outcome. On denial the URL is recorded
                // and playback moves on one index, for example from 3 to 4.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((BaseVideoPlayerFragment) obj3).permissionErrorHandled = false;
                if (booleanValue) {
                    PlaybackManager2.playAt(PlaybackManager2.getCurrentIndex());
                    PlaybackManager2.resume();
                } else {
                    PlaybackManager2.setMissingFileUrl(((PlayPermissionErrorEvent) obj2).getUrl());
                    PlaybackManager2.playAt(PlaybackManager2.getCurrentIndex() + 1);
                }
                return Unit.INSTANCE;
            case 19:
                this.onNameChosen((String) obj);
                return Unit.INSTANCE;
            case 20:
                this.onNameChosen((String) obj);
                return Unit.INSTANCE;
            case 21:
                this.onNameChosen((String) obj);
                return Unit.INSTANCE;
            case 22:
                this.reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 23:
                this.reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 24:
                this.onResultReceived((DeleteResult) obj);
                return Unit.INSTANCE;
            case 25:
                this.onDeleteClick((View) obj);
                return Unit.INSTANCE;
            case 26:
                // The Boolean is unboxed for the boolean parameter, so the argument must not be
                // null.
                return this.onStorageGuideResult((Boolean) obj);
            case 27:
                this.onNameChosen((String) obj);
                return Unit.INSTANCE;
            case 28:
                return this.onStorageGuideResult((Boolean) obj);
            // Ids above 28 end here and use the default branch of onResultReceived.
            default:
                this.onResultReceived((DeleteResult) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Adds properties to an event under construction, casting the ReportBuilder to AnalyticsEvent
     * in each branch. Id 3 sets title and position from the captured values. Id 22 marks a start,
     * with is_add_success false and the captured list's size as video_num. Any other id (23 from
     * invoke) describes the captured MediaWrapper and adds nothing when it is null.
     */
    public final void reportEvent(ReportBuilder reportBuilder) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 3:
                AnalyticsEvent titleEvent = (AnalyticsEvent) reportBuilder;
                titleEvent.setProperty((String) obj, "title");
                titleEvent.setProperty((Integer) obj2, "position");
                return;
            case 22:
                AnalyticsEvent addEvent = (AnalyticsEvent) reportBuilder;
                addEvent.setProperty("start", "process_type");
                addEvent.setProperty((String) obj, "position_source");
                addEvent.setProperty(Boolean.FALSE, "is_add_success");
                addEvent.setProperty(((List) obj2).size(), "video_num");
                return;
            default:
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                if (mediaWrapper != null) {
                    String positionSource = (String) obj2;
                    String title = mediaWrapper.getTitle();
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) reportBuilder;
                    analyticsEvent.setProperty(title, "name");
                    // The file size is reported divided by 1024 and the duration divided by 1000.
                    analyticsEvent.setProperty(mediaWrapper.getFileSize() / 1024, "file_size");
                    analyticsEvent.setProperty(mediaWrapper.getDuration() / 1000, "duration");
                    analyticsEvent.setProperty(positionSource, "position_source");
                    String lyricsPath = mediaWrapper.getLyricsPath();
                    // The lyrics path is reported as referrer_url when present, and otherwise the
                    // playable URI string.
                    analyticsEvent.setProperty(lyricsPath == null ? mediaWrapper.getPlayableUriString() : lyricsPath, "referrer_url");
                }
                return;
        }
    }

    /**
     * Id 2 dismisses the captured DeleteSongDialog and then reports true to the dialog's own
     * callback and to the optional extra callback. Id 24 hands the captured list to the
     * PrivacyCopier with false. Any other id reports the delete result for the menu's media under
     * play_detail_more and then reports true to the captured callback. Only that last branch reads
     * the argument.
     */
    public final void onResultReceived(DeleteResult deleteResult) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.id) {
            case 2:
                ((DeleteSongDialog) obj).dismiss();
                OneArgFunction onDeleteResult = ((DeleteSongDialog) obj).getResultCallback();
                if (onDeleteResult != null) {
                    onDeleteResult.invoke(Boolean.TRUE);
                }
                OneArgFunction extraCallback = (OneArgFunction) obj2;
                if (extraCallback != null) {
                    extraCallback.invoke(Boolean.TRUE);
                }
                return;
            case 24:
                ((PrivacyCopier) obj).notifyResult((ArrayList) obj2, false);
                return;
            default:
                PlayerSheetController playDetailMenu = (PlayerSheetController) obj;
                PlaybackReporter2.reportDeleteResult(deleteResult, playDetailMenu.mediaWrapper.getMediaId(), "play_detail_more", playDetailMenu.mediaWrapper);
                ((OneArgFunction) obj2).invoke(Boolean.TRUE);
                return;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler does not ask for the
        // checked IOException to be declared, while the cast itself checks nothing at run time.
        throw (T) thrown;
    }
}
