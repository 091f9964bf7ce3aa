/*
 * Routes a view click to one of many screen-specific actions, selected by the integer kind fixed
 * at construction, with the receiving object passed as target. Cases 0 to 28 each cast target to
 * the type they expect and run that action, and any other kind runs the score-category branch in
 * default. Most branches read state from the target, call into player, dialog, analytics or
 * navigation helpers, and return. Case 23 is the largest: it validates the feedback form in a
 * fixed order and, once every check passes, builds and posts a ticket payload. Any throwable
 * raised in a branch, checked or not, escapes onClick unchanged through sneakyThrow.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.GpVersionConfig;
import com.tordevio.larkplayer.eventbus.RecommendedSongsEvent;
import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;
import com.tordevio.larkplayer.feature.share.ShareFragment;
import com.tordevio.larkplayer.gui.audio.SongsFragment;
import com.tordevio.larkplayer.gui.dialogs.AboutDialog;
import com.tordevio.larkplayer.gui.dialogs.BatteryOptimizationsDialog;
import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog;
import com.tordevio.larkplayer.gui.dialogs.NotificationGuideDialog;
import com.tordevio.larkplayer.gui.dialogs.WelcomeDialog;
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil;
import com.tordevio.larkplayer.module.base.widget.SearchLayout;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackConversationFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackListFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.model.AdIssue;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssueItem;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPostResult;
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;
import com.tordevio.larkplayer.module.other.feedback.FeedbackActivity;
import com.tordevio.larkplayer.module.other.scan.FileFoldersHiddenViewHolder;
import com.tordevio.larkplayer.module.other.scan.HiddenFileListFragment;
import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersViewHolder;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreCategoryViewHolder;
import com.tordevio.larkplayer.module.search.ActionBarSearchView;
import com.tordevio.larkplayer.proto.Card;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wandoujia.udid.UDIDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.databinding.FragmentFeedbackFormBinding;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs on {@code target}.
 */
public final class ClickDispatcher4
implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 each have their own case, and any other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast in that branch, or
     * the click throws ClassCastException. Case 15 also accepts null, which makes the click do
     * nothing.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a kind and target that do not match only fail
     * when the view is clicked.
     */
    public ClickDispatcher4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Shared false default. Case 11 overwrites it with the device check, case 10 uses it
            // as the "no new version" value, and case 28 uses it when the holder has no selection
            // listener.
            boolean flag = false;
            // Boxed zero, used as the songs_count property in case 4 and as the second argument to
            // playSongs in case 8.
            Integer zero = 0;
            int n = this.kind;
            Object object = this.target;
            // Stays null unless case 23 copies a config id into it or cases 26 and 28 copy a
            // canonical folder path into it. When it is still null, null is passed along.
            String pathOrId = null;
            // Null holder that several branches reuse. Case 11 reads it as the position source
            // when the dialog has no arguments, and the default branch stores the category
            // listener in it.
            Object fallback = null;
            switch (n) {
                case 0: {
                    PlayerControlView controlView = ((TrackSelectionAdapter) object).view;
                    androidx.media3.common.Player player = PlayerControlViewAccess.getPlayer(controlView);
                    // Runs only when the control view has a player that reports command 29 as
                    // available. Without a player the click is a no-op, and the settings window
                    // stays open.
                    if (player != null && player.isCommandAvailable(29)) {
                        // The player is looked up from the control view again on each use rather
                        // than kept in a local. All of these lookups happen after the null check
                        // above.
                        androidx.media3.common.TrackSelectionParameters params = PlayerControlViewAccess.getPlayer(controlView).getTrackSelectionParameters();
                        androidx.media3.common.Player player1 = PlayerControlViewAccess.getPlayer(controlView);
                        int defaultValue = AndroidAudio.sdkLevel;
                        // buildUpon starts from the current parameters, so only track type 1
                        // changes. Its overrides are cleared and the type is re-enabled, which
                        // hands the choice back to the player's automatic selection.
                        player1.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                        String text = controlView.getResources().getString(androidx.media3.ui.R.string.exo_track_selection_auto);
                        // Slot 1 of the settings sub-texts holds the summary shown beside the
                        // second settings row, the row that case 1 maps to the audio track list.
                        // Writing the automatic label here keeps that summary in step with the
                        // reset.
                        PlayerControlViewAccess.getSettingsSubTexts(controlView)[1] = text;
                        // The popup closes only after the parameters and the label are updated, so
                        // reopening it shows the new state.
                        PlayerControlViewAccess.getSettingsWindow(controlView).dismiss();
                    }
                    return;
                }
                case 1: {
                    TrackViewHolder2 trackViewHolder2 = (TrackViewHolder2) object;
                    int layoutFlag = TrackViewHolder2.DEFAULT_TYPE;
                    // The adapter position picks the settings submenu. Position 0 opens the
                    // playback speed list and position 1 opens the audio track list. Any other
                    // value, including -1 for a holder that is no longer bound, just closes the
                    // settings window.
                    int position = trackViewHolder2.getBindingAdapterPosition();
                    PlayerControlView controlView = trackViewHolder2.playerControl;
                    View anchor = PlayerControlViewAccess.getSettingsButton(controlView);
                    if (position == 0) {
                        // getClass() is called only for its null check. A missing settings button
                        // throws NullPointerException here, before any window is shown anchored to
                        // it.
                        anchor.getClass();
                        PlayerControlViewAccess.displaySettingsWindow(controlView, PlayerControlViewAccess.getPlaybackSpeedAdapter(controlView), anchor);
                    } else if (position == 1) {
                        anchor.getClass();
                        PlayerControlViewAccess.displaySettingsWindow(controlView, PlayerControlViewAccess.getAudioTrackSelectionAdapter(controlView), anchor);
                    } else {
                        PlayerControlViewAccess.getSettingsWindow(controlView).dismiss();
                    }
                    return;
                }
                case 2: {
                    PlayerControlView controlView = ((TrackSelectionAdapter) object).view;
                    androidx.media3.common.Player player = PlayerControlViewAccess.getPlayer(controlView);
                    // Same guard as case 0. With no player, or without command 29, nothing changes
                    // and the window stays open.
                    if (player != null && player.isCommandAvailable(29)) {
                        androidx.media3.common.TrackSelectionParameters params = PlayerControlViewAccess.getPlayer(controlView).getTrackSelectionParameters();
                        // Clears the overrides for track type 3. ~2 sets every bit except the bit
                        // worth 2, so only a selection flag with value 2 still counts when that
                        // type is chosen.
                        PlayerControlViewAccess.getPlayer(controlView).setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~2).build());
                        PlayerControlViewAccess.getSettingsWindow(controlView).dismiss();
                    }
                    return;
                }
                case 3: {
                    MixedListFragment fragment = (MixedListFragment) object;
                    Card card = MixedListFragment.defaultCard;
                    // The no-network tip is hidden only once a connection exists. refreshList
                    // still runs when offline, so each retry click starts a reload either way.
                    if (NetworkStateHelper.isNetworkConnected(fragment.getContext())) {
                        fragment.showStateView(R.id.list_no_network_tips_view, false);
                    }
                    fragment.refreshList();
                    return;
                }
                case 4: {
                    com.tordevio.larkplayer.module.other.scan.ScanFileFoldersFragment fragment = (com.tordevio.larkplayer.module.other.scan.ScanFileFoldersFragment) object;
                    // The click is reported with songs_count set to 0 before the guide opens.
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Click";
                    event.setAction("click_scan_folders");
                    event.setProperty(zero, "songs_count");
                    event.report();
                    Context context = fragment.getContext();
                    // Builds a tree document URI for the external storage documents provider. The
                    // document id "primary:" is the root of the primary shared storage volume, and
                    // the permission guide receives this URI.
                    Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:");
                    AppVersions.showFolderPermissionGuideDefault(context, uri, null, 28);
                    return;
                }
                case 5: {
                    CardCloseViewHolder holder = (CardCloseViewHolder) object;
                    int viewType = CardCloseViewHolder.defaultViewType;
                    holder.getClass();
                    // Works from the application singleton rather than the holder's view, so the
                    // preference write does not depend on the holder still being attached.
                    LarkPlayerApplication application = LarkPlayerApplication.instance;
                    // The component comes from the application context's "DaggerService" system
                    // service. The casts assume the application supplies that service as an
                    // AppComponent2 and the cast chain throws if it does not.
                    AppComponent3 provider = ((AppComponent2) (DaggerApplication) application.getApplicationContext().getSystemService("DaggerService")).getComponent();
                    // Opens the preferences whose name is built with the "_preferences" suffix,
                    // through the component just obtained.
                    PrefsEditor editor = HashUtils.openPrefs(application, new StringBuilder(), "_preferences", provider);
                    editor.putBoolean("enable_recommended_songs", false);
                    int count = PlayCounter.count;
                    // The false value is applied before the event is posted, so handlers of the
                    // event that re-read the preference see it turned off.
                    editor.apply();
                    SystemUtils.postParcelableEvent(new RecommendedSongsEvent());
                    // The close is logged against the card bound to this holder and the screen
                    // name current at click time.
                    CardLogger.reportCardEvent(holder.getCard(), null, Analytics2.getInstance().currentScreenName, "click");
                    return;
                }
                case 6: {
                    BottomSheetDialogFragment fragment = (ShareFragment) object;
                    int position = ShareFragment.DEFAULT_POSITION;
                    // Dismissing the share sheet is the whole action. The position read above
                    // plays no part.
                    fragment.dismiss();
                    return;
                }
                case 7: {
                    ShareViewHolder holder = (ShareViewHolder) object;
                    ShareTarget shareTarget = holder.target;
                    // Both null checks make the click a no-op when the holder has no share target
                    // bound or the adapter has no listener.
                    if (shareTarget != null) {
                        ShareActionListener listener = holder.adapter.actionListener;
                        if (listener != null) {
                            // Passes the target together with the holder's current binding
                            // position, read at click time and not at bind time.
                            listener.onItemClick(shareTarget, holder.getBindingAdapterPosition());
                        }
                    }
                    return;
                }
                case 8: {
                    SongsFragment fragment = (SongsFragment) object;
                    // The song list is fetched and null-checked three times, once each for the log
                    // size, the emptiness test and the first element. A null list throws at the
                    // first check, before anything is logged.
                    ArrayList songList = fragment.getSongList();
                    RuntimeChecks.requireNonNull(songList);
                    // Logs the shuffle click with the current list size, so an empty list is still
                    // logged, with a size of 0.
                    Analytics3.logPlaylistWithCallback("click_shuffle_play", "songs", null, null, songList.size(), "normal", null, null);
                    ArrayList songList1 = fragment.getSongList();
                    RuntimeChecks.requireNonNull(songList1);
                    // An empty list stops after logging. Otherwise playback starts from the first
                    // song, with the boxed zero as the second argument.
                    if (songList1.size() > 0) {
                        ArrayList songList2 = fragment.getSongList();
                        RuntimeChecks.requireNonNull(songList2);
                        fragment.playSongs((Card) songList2.get(0), zero);
                    }
                    return;
                }
                case 9: {
                    FragmentActivity activity = (FragmentActivity) object;
                    int defaultValue = AboutDialog.defaultValue;
                    // getCacheInstance is called on the activity before the consent form is shown,
                    // and its return value is not used.
                    ShapeCorner.getCacheInstance(activity);
                    // The consent form is shown for this activity, and ConsentCallback(1) receives
                    // its result.
                    ConsentManager.showConsentForm(activity, new ConsentCallback(1));
                    return;
                }
                case 10: {
                    Fragment fragment = (AboutDialog) object;
                    int defaultValue = AboutDialog.defaultValue;
                    FragmentActivity activity = fragment.getActivity();
                    // Without a host activity nothing happens, not even the analytics event below.
                    if (activity != null) {
                        // Checks run in order and the first match wins. No network shows a toast.
                        // A build not installed from the store opens its market listing.
                        // legacyFlagQ shows an "updating" toast. Only when none of these apply
                        // does the in-app update request run.
                        if (!NetworkStateHelper.isNetworkConnected(activity)) {
                            ToastUtils.showShortToast(R.string.check_network);
                        } else if (!RuntimeChecks.isInstalledFromStore(activity.getApplicationContext())) {
                            NavigationUtils.openMarketListing(activity, activity.getPackageName());
                        } else if (AppUtils2.legacyFlagQ) {
                            ToastUtils.showShortToast(R.string.updating);
                        } else {
                            com.google.android.play.core.appupdate.AppUpdateManager service = MediaUtils.getSharedService(activity);
                            // isSubscribed is a process-wide guard, so the pending-update listener
                            // is registered on the first request only. The flag is set before
                            // registering, so repeat clicks never add a second listener.
                            if (!AppUtils2.isSubscribed) {
                                AppUtils2.isSubscribed = true;
                                ActivityHelper.registerListener(new PendingUpdateInstaller(service));
                            }
                            // getAppUpdateInfo is requested twice. The first task gets the success
                            // handler and a separate second task gets the failure handler that
                            // opens the store. Both callbacks run on the main-thread executor.
                            com.google.android.play.core.tasks.Task task = service.getAppUpdateInfo();
                            InstallStateHandler stateHandler = new InstallStateHandler(1, activity, service);
                            ActionDispatcher actionDispatcher = new ActionDispatcher(1, stateHandler);
                            task.getClass();
                            java.util.concurrent.Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
                            task.addOnSuccessListener(executor, actionDispatcher::handle);
                            com.google.android.play.core.tasks.Task failureTask = service.getAppUpdateInfo();
                            OpenStoreOnFailure onFailure = new OpenStoreOnFailure(activity);
                            failureTask.getClass();
                            failureTask.addOnFailureListener(executor, onFailure::onError);
                        }
                        // Reached after any of the four branches above, so every click with a live
                        // activity is reported.
                        AnalyticsEvent event = new AnalyticsEvent();
                        event.category = "Click";
                        event.setAction("update_now");
                        int versionCode = AppUtils3.getVersionCode(LarkPlayerApplication.instance);
                        GpVersionConfig.Companion.getClass();
                        // True only when the installed version code is strictly lower than the
                        // configured one. For example, 120 installed against 121 configured gives
                        // true, and 121 against 121 gives false.
                        event.setProperty(versionCode < GpVersionProvider.getConfig().getVersionCode() ? true : flag, "is_have_new_version");
                        event.report();
                    }
                    return;
                }
                case 11: {
                    BatteryOptimizationsDialog dialog = (BatteryOptimizationsDialog) object;
                    boolean enabled = BatteryOptimizationsDialog.Companion.getEnabled();
                    // The dialog is dismissed first. Later steps that need a Context therefore
                    // read getActivity() and skip their work when it returns null.
                    dialog.dismiss();
                    kotlin.Lazy scheduler = PlayerConstants.MAIN_SCHEDULER;
                    // The device check runs only on SDK 23 and later. It sets flag when the value
                    // from the lazy IO_SCHEDULER is listed in BLOCKED_DEVICES. On older releases
                    // flag stays false and the request screen below is used.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String value = (String) PlayerConstants.IO_SCHEDULER.getValue();
                        flag = ArrayUtils.contains(PlayerConstants.BLOCKED_DEVICES, value);
                    }
                    // The labelled block lets a successful start of the detail screen skip the
                    // request screen. Any other outcome falls through to it: flag false, no
                    // activity, or a detail screen that failed to start.
                    detail: {
                        if (flag) {
                            Context activity = dialog.getActivity();
                            if (activity != null) {
                                Intent intent = new Intent("android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL");
                                // A "package:" URI names this app, so the settings screen opens on
                                // its own entry.
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                // Converted to 1 or 0 so it can be reported as the numeric arg3
                                // property.
                                int started = ActivityStarter.startSafely(activity, intent) ? 1 : 0;
                                AnalyticsEvent event = new AnalyticsEvent();
                                event.category = "Click";
                                event.setAction("ignore_battery_optimization_entrance");
                                event.setProperty(started, "arg3");
                                event.setProperty("battery_optimization_detail", "scene");
                                event.report();
                                if (started != 0) {
                                    // BackgroundTask4 is posted on the activity's main looper 500
                                    // ms after the settings screen is launched.
                                    new Handler(activity.getMainLooper()).postDelayed(new BackgroundTask4(activity, 4), 500L);
                                }
                                if (started == 1) {
                                    break detail;
                                }
                            }
                        }
                        Context activity = dialog.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            Object result;
                            // startActivity is wrapped so that a missing settings screen or a
                            // refused intent does not escape the click. The throwable is turned
                            // into a Result failure value instead.
                            try {
                                activity.startActivity(intent);
                                result = Boolean.TRUE;
                            } catch (Throwable throwable) {
                                result = RuntimeChecks.toFailure(throwable);
                            }
                            Boolean failed = Boolean.FALSE;
                            ((Boolean) (result instanceof kotlin.Result.Failure ? failed : result)).booleanValue();
                        }
                    }
                    // Reached on every path through the block above, so the popup-allow event is
                    // always reported once per click.
                    BaseBundle arguments = dialog.getArguments();
                    // position_source comes from the dialog arguments. Without arguments it is the
                    // still-null fallback, so the event carries null.
                    Object source = arguments != null ? arguments.getString("position_source") : fallback;
                    EventParamsAction paramsAction = EventParamsAction.INSTANCE;
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Click";
                    event.setAction("ignore_battery_optimization_popup_allow");
                    event.setProperty(source, "position_source");
                    // The shared params action runs on the event after position_source is set and
                    // before report, so anything it adds is included.
                    paramsAction.invoke(event);
                    event.report();
                    return;
                }
                case 12: {
                    CreatePlaylistDialog dialog = (CreatePlaylistDialog) object;
                    int defaultValue = CreatePlaylistDialog.defaultValue;
                    // The keyboard is hidden for the name field before the callback runs and the
                    // dialog closes.
                    UiUtils.INSTANCE.hideKeyboard(dialog.getEditText());
                    // The stored callback is cast to PlaylistNameListener and given a null name. A
                    // callback of any other PlaylistCallback type throws ClassCastException.
                    PlaylistCallback callback = dialog.extra;
                    if (callback != null) {
                        ((PlaylistNameListener) callback).onNameEntered(null);
                    }
                    dialog.dismiss();
                    return;
                }
                case 13: {
                    NotificationGuideDialog dialog = (NotificationGuideDialog) object;
                    int initialState = NotificationGuideDialog.INITIAL_STATE;
                    // The dialog closes before the guide callback runs. The click event is then
                    // built with GuideEventConfigurer reading the same dialog.
                    dialog.dismiss();
                    UiCallback guideHelper = dialog.guideHelper;
                    if (guideHelper != null) {
                        guideHelper.invoke();
                    }
                    GuideEventConfigurer clickAction = new GuideEventConfigurer(dialog, 0);
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Click";
                    event.setAction("notification_permission_guide_click");
                    clickAction.invoke(event);
                    event.report();
                    SystemUtils.isDebugLoggerEnabled();
                    return;
                }
                case 14: {
                    WelcomeDialog dialog = (WelcomeDialog) object;
                    UiCallback callback = dialog.callback;
                    if (callback != null) {
                        // The callback runs before dismiss() is called.
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
                case 15: {
                    // target may be null for this kind, and a null runnable turns the click into a
                    // no-op.
                    Runnable runnable = (Runnable) object;
                    int brandColor = UiUtils.brandMainColor;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
                case 16: {
                    Activity activity = (Activity) object;
                    // The bottom permission dialog is held in a static field, so this closes
                    // whichever one is currently shown, regardless of which screen opened it.
                    BaseDialog permissionDialog = DrawOverPermissionUtil.bottomPermissionDialog;
                    if (permissionDialog != null) {
                        DrawOverPermissionUtil.INSTANCE.getClass();
                        DrawOverPermissionUtil.dismissBottomDialog(activity, permissionDialog);
                    }
                    return;
                }
                case 17: {
                    ActionBarSearchView searchView = (SearchLayout) object;
                    int defaultValue = SearchLayout.DEFAULT_VALUE;
                    // Focus is requested before the keyboard is shown, so the keyboard attaches to
                    // the search field.
                    searchView.getSearchTextView().requestFocus();
                    UiUtils.showKeyboard(searchView.getSearchTextView());
                    return;
                }
                case 18: {
                    LoadMoreAdapterHelper helper = (LoadMoreAdapterHelper) object;
                    // Only the Fail and Complete states start a new load, and both then run the
                    // same steps. A click while Loading, or in any other state, does nothing,
                    // which keeps a second request from starting on top of one in progress.
                    LoadState loadState = helper.loadState;
                    LoadState fail = LoadState.Fail;
                    LoadState loading = LoadState.Loading;
                    MediaAdapter adapter = helper.adapter;
                    if (loadState == fail) {
                        if (loadState != loading) {
                            // loadState is set to Loading before the footer row is refreshed, so
                            // anything that reads the state while the row rebinds sees Loading.
                            helper.loadState = loading;
                            // Position items.size() is the slot just past the last item, for
                            // example 5 when there are 5 items. It is 0 when the list is
                            // empty.
                            adapter.notifyItemChanged(adapter.items.size());
                            helper.loadState = loading;
                            View recyclerView = adapter.recyclerView;
                            if (recyclerView != null) {
                                // The load task is posted to the RecyclerView's queue instead of
                                // running inline. It therefore runs after this click and the row
                                // update have been handled. Without a RecyclerView the state still
                                // becomes Loading, but no task is posted.
                                recyclerView.post(new TaskRunner2(24, helper));
                            }
                        }
                    } else if (loadState == LoadState.Complete && loadState != loading) {
                        helper.loadState = loading;
                        // Same steps as the Fail branch: mark Loading, refresh the footer slot at
                        // items.size(), then post the load task.
                        adapter.notifyItemChanged(adapter.items.size());
                        helper.loadState = loading;
                        View recyclerView = adapter.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.post(new TaskRunner2(24, helper));
                        }
                    }
                    return;
                }
                case 19: {
                    AdIssueAdapter.Holder holder = (AdIssueAdapter.Holder) object;
                    CompoundButton checkBox = holder.checkBox;
                    // The checkbox is toggled in code, so tapping anywhere on the row flips it.
                    checkBox.setChecked(!checkBox.isChecked());
                    // getOrNull returns null for a position outside the list, such as -1 for an
                    // unbound holder. The model update is then skipped, but the checkbox and the
                    // color still change.
                    AdIssue issue = (AdIssue) CollectionHelpers.getOrNull(holder.getAdapterPosition(), holder.adapter.items);
                    if (issue != null) {
                        issue.setCheck(checkBox.isChecked());
                    }
                    TextView titleView = holder.titleView;
                    // The title color follows the new check state, using content_main when checked
                    // and content_soft when not. It is resolved from the theme so it matches the
                    // current theme.
                    titleView.setTextColor(AppHelper2.resolveThemeColor(titleView.getContext().getTheme(),
                            checkBox.isChecked() ? com.bratevia.base.R.attr.content_main : com.bratevia.base.R.attr.content_soft));
                    return;
                }
                case 20: {
                    OptionViewHolder holder = (OptionViewHolder) object;
                    int defaultType = OptionViewHolder.DEFAULT_TYPE;
                    FeedbackConfigIssueItem itemData = holder.getItemData();
                    if (itemData != null) {
                        itemData.getOptions();
                    }
                    return;
                }
                case 21: {
                    FeedbackConversationFragment fragment = (FeedbackConversationFragment) object;
                    int initialOffset = FeedbackConversationFragment.INITIAL_OFFSET;
                    TrackerSession session = FeedbackTracker.factory;
                    Context viewContext = view.getContext();
                    // The feedback tracker is initialised with the clicked view's context before
                    // the event is reported.
                    session.init(viewContext);
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Feedback";
                    event.setAction("click_reply");
                    event.setProperty("feedback_fill", "position_source");
                    event.setProperty("reply", "position_source");
                    event.report();
                    Context context = fragment.requireContext();
                    String tag = fragment.tag;
                    String ticketId = fragment.ticketId;
                    boolean ticketUnread = fragment.ticketUnread;
                    // Opens the feedback screen in reply mode, carrying this conversation's tag,
                    // ticket id and unread state. startSafely launches the intent.
                    Intent intent = new Intent(context, FeedbackActivity.class);
                    intent.putExtra("key_from_reply", true);
                    intent.putExtra("key_init_tag", tag);
                    intent.putExtra("ticket_unread", ticketUnread);
                    intent.putExtra("ticket_id", ticketId);
                    ActivityStarter.startSafely(context, intent);
                    return;
                }
                case 22: {
                    Fragment fragment = (FeedbackListFragment) object;
                    int defaultValue = FeedbackListFragment.DEFAULT_VALUE3;
                    FragmentActivity activity = fragment.requireActivity();
                    Intent intent = new Intent(activity, FeedbackActivity.class);
                    // Opens a fresh feedback screen with an explicit null "extra.tag" extra.
                    intent.putExtra("extra.tag", (String) null);
                    ActivityStarter.startSafely(activity, intent);
                    return;
                }
                case 23: {
                    FormFragment fragment = (FormFragment) object;
                    FeedbackConfigItem configItem = fragment.feedbackConfigItem;
                    // Rejects submission only when the config lists at least one issue and none is
                    // selected. With no config, or a config with no issues, the issue checks are
                    // skipped and the form goes straight to submission.
                    if ((configItem != null ? configItem.getIssues() : null) != null && !configItem.getIssues().isEmpty()
                            && fragment.currentIssue == null) {
                        // Every validation failure in this branch follows the same pattern: a long
                        // toast, then an invalid-input event on the feedback tracker, then return.
                        // Nothing is sent.
                        Toast.makeText(fragment.getActivity(), R.string.feedback_select_issue, 1).show();
                        TrackerSession session = FeedbackTracker.factory;
                        Context context = fragment.getContext();
                        RuntimeChecks.requireNonNull(context);
                        session.init(context);
                        FeedbackConfigItem titleItem = fragment.feedbackConfigItem;
                        String title = titleItem != null ? titleItem.getTitle() : null;
                        FeedbackConfigItem idItem = fragment.feedbackConfigItem;
                        if (idItem != null) {
                            // The invalid event carries the config id when a config exists, and
                            // null otherwise.
                            pathOrId = idItem.getId();
                            fallback = pathOrId;
                        }
                        FeedbackTracker.trackInvalid(title, pathOrId, "invalid_issue");
                    } else {
                        FeedbackConfigIssue issue = fragment.currentIssue;
                        if (issue != null) {
                            List<FeedbackConfigIssueItem> issueItems = issue.getIssueItems();
                            if (issueItems != null) {
                                // Checks run item by item in list order. The first required item
                                // left null or blank stops the submission. Its message depends on
                                // the item type, the "select" wording for "OPTION" items and the
                                // "enter text" wording for every other type.
                                for (FeedbackConfigIssueItem issueItem : issueItems) {
                                    if (issueItem.getRequired()) {
                                        String optionValue = issueItem.getOptionValue();
                                        if (optionValue == null || StringUtils.isBlank(optionValue)) {
                                            Toast.makeText(fragment.getActivity(),
                                                    RuntimeChecks.isEqualTo("OPTION", issueItem.getType())
                                                    ? fragment.getString(R.string.feedback_required_issue_select, issueItem.getTitle())
                                                    : fragment.getString(R.string.feedback_required_issue_text, issueItem.getTitle()), 1).show();
                                            Context context = fragment.getContext();
                                            if (context != null) {
                                                FeedbackTracker.factory.init(context);
                                                FeedbackTracker.trackInvalid(issue.getTitle(), issue.getSubId(), issueItem.getTitle());
                                            }
                                            return;
                                        }
                                    }
                                    // Required URL field must hold a network URL
                                    if (issueItem.getRequired() && issueItem.getFieldId() == 360054836634L) {
                                        String optionValue = issueItem.getOptionValue();
                                        if (optionValue != null && !StringUtils.isBlank(optionValue)) {
                                            String urlValue = issueItem.getOptionValue();
                                            RuntimeChecks.requireNonNull(urlValue);
                                            if (URLUtil.isNetworkUrl(urlValue)) {
                                                continue;
                                            }
                                        }
                                        Toast.makeText(fragment.getActivity(), R.string.feedback_invalid_url, 1).show();
                                        Context context = fragment.getContext();
                                        if (context != null) {
                                            FeedbackTracker.factory.init(context);
                                            FeedbackTracker.trackInvalid(issue.getTitle(), issue.getSubId(), issueItem.getTitle());
                                        }
                                        return;
                                    }
                                }
                            }
                            detailCheck: {
                                // When the issue requires detail, the comment must be non-blank
                                // and at least 10 characters long. Length counts every character,
                                // spaces included. For example, "too short" has 9 characters and
                                // fails, while "  it crashes" passes.
                                if (issue.getDetailRequired()) {
                                    FragmentFeedbackFormBinding binding = fragment.binding;
                                    Editable text = binding.comment.getText();
                                    if (text != null && !StringUtils.isBlank(text)) {
                                        FragmentFeedbackFormBinding binding2 = fragment.binding;
                                        if (binding2.comment.length() >= 10) {
                                            break detailCheck;
                                        }
                                    }
                                    Toast.makeText(fragment.getActivity(),
                                            fragment.getString(R.string.feedback_required_content_max), 1).show();
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        FeedbackTracker.factory.init(context);
                                        FeedbackTracker.trackInvalid(issue.getTitle(), issue.getSubId(), "invalid_detail_content");
                                    }
                                    return;
                                }
                            }
                            // An image requirement is met only by a non-empty uploadSessionId.
                            // Files picked but not yet uploaded do not satisfy it.
                            if (issue.getImageRequired() && TextUtils.isEmpty(fragment.uploadSessionId)) {
                                Toast.makeText(fragment.getActivity(),
                                        fragment.getString(R.string.feedback_required_image), 1).show();
                                Context context = fragment.getContext();
                                if (context != null) {
                                    FeedbackTracker.factory.init(context);
                                    FeedbackTracker.trackInvalid(issue.getTitle(), issue.getSubId(), "invalid_image");
                                }
                                return;
                            }
                            if (issue.getEmailRequired()) {
                                FragmentFeedbackFormBinding binding = fragment.binding;
                                String email = binding.email.getText().toString();
                                ThreadLocalFormats pattern = FormatUtils.DECIMAL_FORMAT;
                                if (TextUtils.isEmpty(email)
                                        || !email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                                    Toast.makeText(fragment.getActivity(),
                                            fragment.getString(R.string.feedback_required_email), 1).show();
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        FeedbackTracker.factory.init(context);
                                        FeedbackTracker.trackInvalid(issue.getTitle(), issue.getSubId(), "invalid_email");
                                    }
                                    return;
                                }
                            }
                        }
                        // Submission needs a context. A detached fragment passes every check above
                        // but sends nothing and shows no message.
                        Context context = fragment.getContext();
                        if (context != null) {
                            FragmentFeedbackFormBinding binding = fragment.binding;
                            String email = binding.email.getText().toString();
                            ThreadLocalFormats pattern = FormatUtils.DECIMAL_FORMAT;
                            // The same email pattern decides the contact address even when email
                            // is optional. An empty or malformed address is replaced by
                            // PorterDuffConverter.DEFAULT_TEXT.
                            String contactEmail = TextUtils.isEmpty(email)
                                    || !email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*") ? PorterDuffConverter.DEFAULT_TEXT
                                    : email;
                            FeedbackConfigIssue selectedIssue = fragment.currentIssue;
                            // The tags are the form's base tags with the selected issue's tag
                            // appended last. For example, base ["a","b"] with issue tag "c" gives
                            // ["a","b","c"]. With no base tags the result is ["c"], and with no
                            // issue tag it is the base array unchanged, which may be null.
                            String[] tags;
                            if (selectedIssue != null) {
                                String tag = selectedIssue.getTag();
                                if (tag != null) {
                                    String[] baseTags = fragment.tags;
                                    if (baseTags != null) {
                                        int length = baseTags.length;
                                        int size = length + 1;
                                        tags = new String[size];
                                        for (int i = 0; i < size; i++) {
                                            tags[i] = i >= length ? tag : baseTags[i];
                                        }
                                    } else {
                                        tags = new String[]{tag};
                                    }
                                } else {
                                    tags = fragment.tags;
                                }
                            } else {
                                tags = fragment.tags;
                            }
                            Arrays.toString(tags);
                            SystemUtils.isDebugLoggerEnabled();
                            LinkedHashSet images = fragment.selectedFiles;
                            boolean hasImages = !images.isEmpty();
                            StringBuilder subjectBuilder = new StringBuilder();
                            // The subject starts with a picture marker chosen by whether any files
                            // are selected in selectedFiles.
                            subjectBuilder.append(hasImages ? "#PIC Lark Video Feedback" : "#NO PIC Lark Video Feedback");
                            if (tags != null && tags.length != 0) {
                                java.util.Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(tags);
                                // Blank tags are skipped. The first kept tag is preceded by ", "
                                // and later ones by a single space. For example, tags ["x", "",
                                // "y"] add ", #x #y".
                                int first = 1;
                                while (iterator.hasNext()) {
                                    String tagText = (String) iterator.next();
                                    if (StringUtils.isBlank(tagText)) {
                                        continue;
                                    }
                                    if (first != 0) {
                                        subjectBuilder.append(", ");
                                        first = 0;
                                    } else {
                                        subjectBuilder.append(' ');
                                    }
                                    subjectBuilder.append('#');
                                    subjectBuilder.append(tagText);
                                }
                            }
                            // Then ", <versionName>.<versionCode>, <language>-<region>" is
                            // appended, for example ", <name>.<code>, en-US".
                            subjectBuilder.append(", ");
                            subjectBuilder.append(AppUtils3.getVersionName(context));
                            subjectBuilder.append(".");
                            subjectBuilder.append(AppUtils3.getVersionCode(context));
                            subjectBuilder.append(", ");
                            subjectBuilder.append(Locale.getDefault().getLanguage());
                            subjectBuilder.append("-");
                            subjectBuilder.append(AppUtils3.getRegion(context));
                            // Extra info is appended after a comma, with each "|" in it turned
                            // into ",", so the whole subject stays comma-separated.
                            if (!TextUtils.isEmpty(fragment.pluginInfo)) {
                                subjectBuilder.append(",");
                                String extraInfo = fragment.pluginInfo;
                                RuntimeChecks.requireNonNull(extraInfo);
                                subjectBuilder.append(StringUtils.replace(extraInfo, "|", ","));
                            }
                            String subject = subjectBuilder.toString();
                            SystemUtils.isDebugLoggerEnabled();
                            FragmentFeedbackFormBinding binding2 = fragment.binding;
                            // The description is the comment text, a dashed separator line, then
                            // one "> key: value" line each for language-region, package, version
                            // name, version code, device id, channel, SDK release, model and CPU
                            // arch. Each builderOf call starts a new builder with the next label.
                            StringBuilder detailsBuilder = StringHelpers.builderOf(StringHelpers.builderOf(StringHelpers.builderOf(
                                    StringHelpers.builderOf(StringHelpers.builderOf(StringHelpers.builderOf(StringHelpers.builderOf(
                                    HashUtils.concat(binding2.comment.getText().toString(), "\n\n--------------------"), "\n> lang: ")
                                    .append(Locale.getDefault().getLanguage()).append('-').append(AppUtils3.getRegion(context))
                                    .toString(), "\n> pn: ").append(context.getPackageName()).toString(),
                                    "\n> vn: ").append(AppUtils3.getVersionName(context)).toString(), "\n> vc: ")
                                    .append(AppUtils3.getVersionCode(context)).toString(), "\n> udid: ")
                                    .append(UDIDUtil.getUDID(fragment.getActivity())).toString(), "\n> channel: ")
                                    .append(PorterDuffConverter.channel).toString(), "\n> sdk: ");
                            String release = Build.VERSION.RELEASE;
                            StringBuilder modelBuilder = StringHelpers.builderOf(detailsBuilder.append(release).toString(), "\n> model: ");
                            String model = Build.MODEL;
                            StringBuilder extraBuilder = StringHelpers.builderOf(StringHelpers.builderOf(modelBuilder.append(model).toString(), "\n> arch: ")
                                    .append(System.getProperty("os.arch")).toString(), "\n> extraMsg\uff1a");
                            Activity activity = fragment.getActivity();
                            RuntimeChecks.requireNonNull(activity);
                            // The extraMsg line uses the activity intent's "extra.tag". When that
                            // extra is absent, StringBuilder appends the text "null".
                            String description = extraBuilder.append(activity.getIntent().getStringExtra("extra.tag"))
                                    .toString();
                            SystemUtils.isDebugLoggerEnabled();
                            SystemUtils.isDebugLoggerEnabled();
                            // An empty selection yields an empty array. Otherwise the raw set's
                            // elements are copied into a String array in their insertion order.
                            String[] imageArray = images.isEmpty() ? new String[0] : (String[]) images.toArray(new String[0]);
                            ZendeskPayload.CustomFieldsBuilder languageBuilder = new ZendeskPayload.CustomFieldsBuilder()
                                    .language(Locale.getDefault().getLanguage() + "-" + AppUtils3.getRegion(context));
                            BaseBundle arguments = fragment.getArguments();
                            String emptyRegion = "";
                            String region;
                            // The region comes from the "arg.region" argument with "" as its
                            // default. Without arguments, region is null and emptyRegion is used,
                            // so the payload always gets a non-null region.
                            if (arguments != null) {
                                region = arguments.getString("arg.region", "");
                            } else {
                                region = null;
                            }
                            ZendeskPayload.CustomFieldsBuilder fieldsBuilder = languageBuilder.region(region != null
                                    ? region : emptyRegion).packageName(context.getPackageName())
                                    .versionName(AppUtils3.getVersionName(context)).versionCode(String.valueOf(AppUtils3.getVersionCode(context)))
                                    .udid(UDIDUtil.getUDID(fragment.getActivity())).androidSdk(release).deviceModel(model)
                                    .arch(System.getProperty("os.arch")).channel(PorterDuffConverter.channel).random(PorterDuffConverter.randomValue());
                            FeedbackConfigIssue payloadIssue = fragment.currentIssue;
                            if (payloadIssue != null) {
                                List<FeedbackConfigIssueItem> payloadItems = payloadIssue.getIssueItems();
                                if (payloadItems != null) {
                                    // Issue items are added as extra custom fields after the fixed
                                    // device fields, in list order. Only items with a positive
                                    // field id and a non-empty value are added, so unanswered
                                    // optional items are left out.
                                    for (FeedbackConfigIssueItem payloadItem : payloadItems) {
                                        payloadItem.getFieldId();
                                        payloadItem.getOptionValue();
                                        SystemUtils.isDebugLoggerEnabled();
                                        if (payloadItem.getFieldId() > 0L && !TextUtils.isEmpty(payloadItem.getOptionValue())) {
                                            fieldsBuilder.add(payloadItem.getFieldId(), payloadItem.getOptionValue());
                                        }
                                    }
                                }
                            }
                            List<ZendeskPayload.CustomField> customFields = fieldsBuilder.build();
                            // contactEmail fills both of the first two arguments. The tags array
                            // here is the same one used to build the subject.
                            ZendeskPayload payload = ZendeskPayload.buildPayload(contactEmail, contactEmail, subject, description, tags, imageArray, customFields);
                            com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity progressHost = fragment.getFeedbackHost();
                            // The progress dialog is shown only when the fragment has a feedback
                            // host. That host is cast to FeedbackActivity, so a host of any other
                            // BaseFeedbackActivity type throws ClassCastException.
                            if (progressHost != null) {
                                String message = fragment.getString(R.string.feedback_submitting);
                                DialogHolder.showProgress((FeedbackActivity) progressHost, message, null, true);
                            }
                            FeedbackServiceLocator client = FeedbackServiceLocator.get(context);
                            RuntimeChecks.requireNonNull(payload);
                            rx.Observable<ZendeskPostResult> request = client.getTicketService().postZendeskTicket(payload);
                            rx.Observable.Transformer binder = fragment.bindUntilEvent(FragmentLifecycleEvent.DETACH);
                            request.getClass();
                            // The lifecycle binder is applied first, ending the request stream
                            // when the fragment detaches. observeOn then delivers results on the
                            // main thread.
                            rx.Observable observable = ((rx.Observable) binder.call(request)).observeOn(MainThreadSchedulers.mainThread());
                            DispatchLambda2 onSuccess = new DispatchLambda2(11, fragment, context);
                            // The success result goes through ConsumerAdapter to DispatchLambda2
                            // with the fragment and context. Errors go to ResultCallback5, which
                            // receives the same fragment and context.
                            observable.subscribe(new ConsumerAdapter(9, onSuccess), new ResultCallback5(1, fragment, context));
                        }
                    }
                    return;
                }
                case 24: {
                    GuideViewFactory helper = (GuideViewFactory) object;
                    Intent intent = new Intent("com.tordevio.larkplayer.module.guide.ACTION.DISMISS_SETTINGS_GUIDE");
                    Context context = helper.context;
                    // setPackage limits the dismiss broadcast to receivers in this app's own
                    // package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    return;
                }
                case 25: {
                    ImageCropFragment fragment = (ImageCropFragment) object;
                    int defaultValue = ImageCropFragment.DEFAULT_VALUE;
                    // A cancelable progress dialog is shown first, whatever happens afterwards.
                    DialogHolder.showCancelable(fragment.getContext(), null, new DialogCancelListener(4), false);
                    CropResultAction resultAction = new CropResultAction(fragment, 1);
                    FragmentActivity activity = fragment.getActivity();
                    // The crop starts only when the host activity is an AppCompatActivity. Any
                    // other host, or none, stops after the dialog step.
                    if ((activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null) != null) {
                        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        // The crop runs on the IO dispatcher inside the view lifecycle scope. That
                        // coroutine is cancelled when the fragment's view is destroyed, and
                        // resultAction receives the outcome.
                        AppUtils4.launchCoroutine(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, continuation) -> CropBitmapTaskKt.cropBitmapWithFeatureFlag(fragment, resultAction, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                    return;
                }
                case 26: {
                    com.tordevio.v4.gui.mixlist.BaseViewBindingHolder holder = (FileFoldersHiddenViewHolder) object;
                    // A holder with no bound folder ignores the click.
                    MediaFolderItem folder = (MediaFolderItem) holder.item;
                    if (folder != null) {
                        Context context = view.getContext();
                        File file = folder.file;
                        if (file != null) {
                            // getCanonicalPath can throw IOException. It escapes onClick unchecked
                            // through sneakyThrow. A folder with no file passes a null path.
                            pathOrId = file.getCanonicalPath();
                            fallback = pathOrId;
                        }
                        // Hidden folders always pass false as the last argument. Case 28 passes
                        // its holder's selection state in that place instead.
                        NavigationUtils.openFolderForPermission(context, folder.name, pathOrId, false);
                    }
                    return;
                }
                case 27: {
                    HiddenFileListFragment fragment = (HiddenFileListFragment) object;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The selected songs are updated only while the fragment has a context, so
                        // a click after detach does nothing.
                        fragment.getViewModel().updateSelectedSongs(context);
                    }
                    return;
                }
                case 28: {
                    ScanFileFoldersViewHolder holder = (ScanFileFoldersViewHolder) object;
                    // Same as case 26, except that the folder sits inside a scan item and the last
                    // argument comes from the holder's listener. It is false when the holder has
                    // no listener.
                    ScanFolderItem item = (ScanFolderItem) holder.item;
                    if (item != null) {
                        Context context = view.getContext();
                        MediaFolderItem folder = item.folder;
                        String name = folder.name;
                        File file = folder.file;
                        if (file != null) {
                            pathOrId = file.getCanonicalPath();
                            fallback = pathOrId;
                        }
                        VisibilityState selection = holder.getExtraListener();
                        NavigationUtils.openFolderForPermission(context, name, pathOrId, selection != null ? selection.enabled : flag);
                    }
                    return;
                }
                default: {
                    ListItemViewHolder holder = (ScoreCategoryViewHolder) object;
                    int defaultValue = ScoreCategoryViewHolder.viewType;
                    // The holder's extra is read again on each use, and anything that is not a
                    // ScoreGuideSource counts as no listener.
                    Object extra = holder.getExtra();
                    ScoreGuideSource listener;
                    if (extra instanceof ScoreGuideSource) {
                        listener = (ScoreGuideSource) extra;
                    } else {
                        listener = null;
                    }
                    CategoryItem selected;
                    if (listener != null) {
                        selected = listener.getCategory();
                    } else {
                        selected = null;
                    }
                    // Clicking the selected category clears it, otherwise selects this one
                    if (selected != null && RuntimeChecks.isEqualTo(selected, holder.item)) {
                        Object extra1 = holder.getExtra();
                        ScoreGuideSource listener1;
                        if (extra1 instanceof ScoreGuideSource) {
                            listener1 = (ScoreGuideSource) extra1;
                        } else {
                            listener1 = null;
                        }
                        if (listener1 != null) {
                            listener1.onCategoryClick(null);
                        }
                    } else {
                        Object extra1 = holder.getExtra();
                        if (extra1 instanceof ScoreGuideSource) {
                            // fallback holds the listener here; without one nothing is selected.
                            fallback = (ScoreGuideSource) extra1;
                        }
                        if (fallback != null) {
                            CategoryItem item = (CategoryItem) holder.item;
                            ((ScoreGuideSource) fallback).onCategoryClick(item);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches above, including checked ones such as IOException,
            // leaves onClick exactly as thrown, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalPath) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so this throws the original object
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)",
        // but the method never returns normally.
        throw (T) thrown;
    }
}
