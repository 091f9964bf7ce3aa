/*
 * Runs one of many small single-shot actions, chosen by the integer given to the constructor, so
 * one Runnable class can serve callbacks for playlists, video players, bottom sheets, subtitles,
 * text fields and stored preferences. run() casts target to the class its branch needs and works
 * only through that object or static helpers such as PlaybackManager2 and PendingUpdateHolder.
 * Most branches that cast to an app type raise through NullChecks when target is null, while cases
 * 20 and 22 to 27 and the default dereference it directly. Any type without its own case, such as
 * 4 or 21, falls to the default branch, which treats target as a TransportManager.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.data.Song;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.trending.SongsComponentViewHolder;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.module.video.opepanel.BottomOpeMode;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkvideo.feature.permission.PartialPermissionDialog;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionCustomSpeedViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListViewHolder;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;
import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.model.PlaylistInfo;
import com.tordevio.v4.gui.model.RemoteContent;
import com.google.android.material.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehaviorAccess;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.messaging.WithinAppServiceConnectionAccess;
import com.google.android.material.textfield.ClearTextEndIconDelegateAccess;
import com.google.android.material.textfield.DropdownMenuEndIconDelegateAccess;
import androidx.customview.widget.ViewDragHelper;
import com.alvatix.exoplayer.impl.BasePlayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). A value without a matching case does not fail; it runs the
     * default branch.
     */
    public final int type;
    /**
     * The one object a branch acts on. A target whose class does not fit the branch for type fails
     * with ClassCastException only when run() executes, not at construction.
     */
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Hands a pending remote update to the player, but only if the update was raised
                // for this holder's source. The static PendingUpdateHolder.pendingUpdate carries
                // the update from wherever it was set to this run.
                SongsComponentViewHolder songsComponentViewHolder = (SongsComponentViewHolder)target;
                int n = SongsComponentViewHolder.defaultPosition;
                if (songsComponentViewHolder != null) {
                    final PendingUpdate pendingUpdate = PendingUpdateHolder.pendingUpdate;
                    if (pendingUpdate != null) {
                        final String source = songsComponentViewHolder.getSource();
                        // The holder's source, with "leaderboard_component" as the fallback passed
                        // to getSourceOrDefault. An update from a different source is left in
                        // place for a later run.
                        final String sourceOrDefault = ActivityResultHelper.getSourceOrDefault(source, "leaderboard_component");
                        if (NullChecks.areEqual(pendingUpdate.source, sourceOrDefault)) {
                            final RemoteContent content = pendingUpdate.content;
                            final Iterable<Song> songs = content.getSongs();
                            if (songs != null) {
                                // Presized from sizeOf(songs), so a list of 12 songs needs no
                                // growth while each Song is converted to a MediaWrapper.
                                final ArrayList list = new ArrayList<MediaWrapper>(CollectionUtil.sizeOf(songs));
                                final Iterator<Song> iterator = songs.iterator();
                                while (iterator.hasNext()) {
                                    list.add(((Song)iterator.next()).transformToMediaWrapper());
                                }
                                final CurrentPlayListUpdateEvent currentPlayListUpdateEvent = new CurrentPlayListUpdateEvent();
                                currentPlayListUpdateEvent.playlistSource = sourceOrDefault;
                                // The whole song list becomes the queue, with the update's media
                                // as the item to play. Only when playMedia reports true is that
                                // media also added to a playlist, tagged with a query parameter
                                // read from the content's action.
                                if (CommonUtils.playMedia(pendingUpdate.media, (List<MediaWrapper>)list, null, currentPlayListUpdateEvent)) {
                                    PlayListHelper.addMediaToPlaylist(pendingUpdate.media, songsComponentViewHolder.getHelper(), Analytics3.Companion.getUrlQueryParam(content.getAction()));
                                }
                                // Cleared once the songs are handled, whether or not playMedia
                                // returned true, so a second run finds null and does nothing. When
                                // songs is null the update is not cleared.
                                PendingUpdateHolder.pendingUpdate = null;
                            }
                        }
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 1:
                // Shows the partial permission dialog and reports a snackbar click. The dialog is
                // shown only while the fragment has an activity, but the click is still reported
                // when it has none.
                final VideoGridFragment videoGridFragment = (VideoGridFragment)target;
                int n3 = VideoGridFragment.DEFAULT_FLAGS;
                if (videoGridFragment != null) {
                    final FragmentActivity activity = videoGridFragment.getActivity();
                    if (activity != null) {
                        int n2 = PartialPermissionDialog.defaultType;
                        // The dialog is requested before positionSource is checked, so it can
                        // already be on screen when the null check below throws.
                        AppUtils3.showDialogFragmentSafely(activity, AppUtils.createDefaultPartialPermissionDialog$default("snackbar", 0, 6), "PartialPermissionDialog");
                    }
                    final String positionSource = videoGridFragment.getPositionSource();
                    if (positionSource != null) {
                        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "Click";
                        analyticsEvent.setAction("snackbar_check_click");
                        // The fragment's own position source becomes the "position_source"
                        // property; case 10 sends the same event with a fixed value.
                        analyticsEvent.setProperty(positionSource, "position_source");
                        analyticsEvent.report();
                        videoGridFragment.getPositionSource();
                        SystemUtils.isDebugLoggerEnabled();
                        return;
                    }
                    NullChecks.throwParameterIsNull("positionSource");
                    throw null;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 2:
                // Closes the option sheet by dismissing it as a BottomSheetDialogFragment.
                BottomOpeMode bottomOpeMode = (BottomOpeMode)target;
                if (bottomOpeMode != null) {
                    ((BottomSheetDialogFragment)bottomOpeMode).dismiss();
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 3:
                final BaseVideoPlayerFragment baseVideoPlayerFragment = (BaseVideoPlayerFragment)target;
                if (baseVideoPlayerFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Turns off autoplay through the panel manager's player view model. A manager that
                // was never set raises an uninitialized-property error rather than being skipped.
                final OptionPanelController videoSubContentPanelManager = baseVideoPlayerFragment.videoSubContentPanelManager;
                if (videoSubContentPanelManager != null) {
                    videoSubContentPanelManager.getPlayerViewModel().setAutoPlay(false);
                    return;
                }
                NullChecks.throwUninitializedProperty("videoSubContentPanelManager");
                throw null;
            case 5:
                final VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel)target;
                if (videoPlayerViewModel == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // A missing value counts as mode 0, and mode 0 leaves the layout untouched. For
                // example, a stored 2 reaches the cover layout below, while null or 0 returns at
                // once.
                final Integer value = (Integer)videoPlayerViewModel.aspectRatioMode.getValue();
                int intValue = 0;
                if (value != null) {
                    intValue = value;
                }
                if (intValue != 0) {
                    final ObjectHolder playerHolder = videoPlayerViewModel.playerHolder;
                    if (playerHolder != null) {
                        // With a video frame present, the cover layout is posted to that frame's
                        // queue so it runs on a later pass of the UI thread. Without a frame it is
                        // applied at once with the player holder's current width and height, and
                        // with no player holder nothing happens.
                        final View videoFrame = ((BasePlayerView)playerHolder.secondary).getVideoFrame();
                        if (videoFrame != null) {
                            videoFrame.post(new CoverLayoutTask(playerHolder, videoPlayerViewModel, intValue));
                            return;
                        }
                        videoPlayerViewModel.applyCoverLayout(playerHolder.getPlayerWidth2(), playerHolder.getPlayerHeight2(), intValue);
                    }
                }
                return;
            case 6:
                final BiometricAuthenticator2 biometricAuthenticator2 = (BiometricAuthenticator2)target;
                if (biometricAuthenticator2 != null) {
                    // Dismisses the artwork dialog held by the callbacks, if any; a null callbacks
                    // object or artwork leaves nothing to do.
                    final MediaInfo2 callbacks = biometricAuthenticator2.callbacks;
                    if (((callbacks != null) ? callbacks.artwork : null) != null && callbacks != null) {
                        final BiometricDialogHolder artwork = callbacks.artwork;
                        if (artwork != null) {
                            artwork.dismiss();
                            return;
                        }
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 7:
                final ArrayList list2 = (ArrayList)target;
                final kotlin.text.Regex numeric_PATTERN = SubtitleMatcher.NUMERIC_PATTERN;
                if (list2 != null) {
                    // Writes the whole list in one insertAll call on the thread that calls run().
                    // Nothing here switches threads.
                    SubtitleDatabase.Companion.getDatabase().subtitleDao().insertAll(list2);
                    return;
                }
                NullChecks.throwParameterIsNull("$dbEntities");
                throw null;
            case 8:
                SubtitleRelationEntity subtitleRelationEntity = (SubtitleRelationEntity)target;
                final kotlin.text.Regex numeric_PATTERN2 = SubtitleMatcher.NUMERIC_PATTERN;
                if (subtitleRelationEntity != null) {
                    // Deletes the single relation entity, on the same calling thread as the insert
                    // in case 7.
                    SubtitleDatabase.Companion.getDatabase().subtitleDao().delete(subtitleRelationEntity);
                    return;
                }
                NullChecks.throwParameterIsNull("$deleteEntity");
                throw null;
            case 9:
                final ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment)target;
                int n4 = ShortsPlayerFragment.DEFAULT_VALUE8;
                if (shortsPlayerFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                final PlayerViewModel viewModel = shortsPlayerFragment.getViewModel();
                // Releases only after the fragment paused playback in onStop. The flag is cleared
                // so a repeated run does nothing until the next such pause.
                if (viewModel.pausedByUser) {
                    PlaybackManager2.release();
                    viewModel.pausedByUser = false;
                }
                return;
            case 10:
                // Same dialog and click report as case 1, but the position source is the fixed
                // string "shorts", so there is no null path for it.
                final MainShortsFragment mainShortsFragment = (MainShortsFragment)target;
                int n5 = MainShortsFragment.DEFAULT_ARG;
                if (mainShortsFragment != null) {
                    final FragmentActivity activity2 = mainShortsFragment.getActivity();
                    if (activity2 != null) {
                        int n12 = PartialPermissionDialog.defaultType;
                        AppUtils3.showDialogFragmentSafely(activity2, AppUtils.createDefaultPartialPermissionDialog$default("snackbar", 0, 6), "PartialPermissionDialog");
                    }
                    final AnalyticsEvent analyticsEvent2 = new AnalyticsEvent();
                    analyticsEvent2.category = "Click";
                    analyticsEvent2.setAction("snackbar_check_click");
                    analyticsEvent2.setProperty("shorts", "position_source");
                    analyticsEvent2.report();
                    SystemUtils.isDebugLoggerEnabled();
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 11:
                // Only resets the controller's player state; a null controller raises instead.
                final OptionPanelController playlistPanelController = (OptionPanelController)target;
                if (playlistPanelController != null) {
                    playlistPanelController.resetPlayerState();
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 12:
                // Runs a stored no-argument function. Any exception it throws escapes run().
                final NoArgFunction function0 = (NoArgFunction)target;
                int n6 = OptionCustomSpeedViewHolder.defaultIndex;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                NullChecks.throwParameterIsNull("$tmp0");
                throw null;
            case 13:
                final OptionSpeedListViewHolder optionSpeedListViewHolder = (OptionSpeedListViewHolder)target;
                if (optionSpeedListViewHolder != null) {
                    // Sizes the speed buttons from the container's current width. getWidth() is 0
                    // until the container has been laid out, so the height is only meaningful when
                    // this runs after layout.
                    optionSpeedListViewHolder.applyButtonHeight(optionSpeedListViewHolder.getBinding().buttonContainer.getWidth());
                    return;
                }
                int n7 = OptionSpeedListViewHolder.speedHeight;
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 14:
                final PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel)target;
                if (playbackQueueViewModel != null) {
                    // Registers the queue view model's state listener with the shared playback
                    // manager. Each run adds the listener again.
                    PlaybackManager2.addListener(playbackQueueViewModel.onPlayerStateChanged);
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 15:
                // Prepares the shared player for the shorts page: listener, shuffle and loop on,
                // video mode on, then starts playback and forces play mode 0.
                final PlayerViewModel playerViewModel = (PlayerViewModel)target;
                if (playerViewModel != null) {
                    PlaybackManager2.addListener(playerViewModel.playbackCallback);
                    final List<MediaWrapper> playQueue = PlaybackManager2.getPlaylist();
                    PlaybackManager2.setShuffle(true);
                    PlaybackManager2.setLoop(true);
                    // The shorts page shows the video itself, as the video player does once connected.
                    PlaybackManager2.setVideoMode(true);
                    // A queue of one item plays that item directly. Any other size, including an
                    // empty queue, restarts at the current index; for example, five items with
                    // current index 2 play item 2 again.
                    if (playQueue.size() == 1) {
                        final MediaWrapper mediaWrapper = (MediaWrapper)kotlin.collections.CollectionsKt.firstOrNull(playQueue);
                        if (mediaWrapper == null) {
                            return;
                        }
                        PlaybackManager2.playMedia(mediaWrapper, false);
                    }
                    else {
                        PlaybackManager2.playAt(PlaybackManager2.getCurrentIndex());
                    }
                    // The mode is read and written only after playback has started, and it is set
                    // only when it is not already 0.
                    if (PlaybackManager2.getPlayMode(true) != 0) {
                        PlaybackManager2.setPlayMode(0);
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 16:
                final BottomSheetFragment bottomSheetFragment = (BottomSheetFragment)target;
                int n8 = BottomSheetFragment.DEFAULT_FLAG;
                if (bottomSheetFragment != null) {
                    // Expands the sheet once its dialog exists. If the dialog is not created yet
                    // or has no design_bottom_sheet view, nothing changes.
                    final Dialog dialog = ((DialogFragment)bottomSheetFragment).getDialog();
                    FrameLayout frameLayout;
                    if (dialog != null) {
                        frameLayout = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
                    }
                    else {
                        frameLayout = null;
                    }
                    if (frameLayout != null) {
                        final BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
                        // With collapsing skipped, dragging the expanded sheet down hides it
                        // instead of stopping at the collapsed height.
                        from.setSkipCollapsed(true);
                        from.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 17:
                final MotionPlayingListFragment motionPlayingListFragment = (MotionPlayingListFragment)target;
                int n9 = MotionPlayingListFragment.SHUFFLE_INDEX;
                if (motionPlayingListFragment != null) {
                    // Refills the adapter from the manager's current playlist and scrolls to the
                    // playing item. A missing adapter or list view skips only its own step.
                    final BaseListAdapter adapter = motionPlayingListFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(PlaybackManager2.getPlaylist(), true);
                    }
                    final RecyclerView playingList = motionPlayingListFragment.playingList;
                    if (playingList != null) {
                        playingList.scrollToPosition(PlaybackManager2.getCurrentIndex());
                        return;
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 18:
                final SortBottomSheetFragment sortBottomSheetFragment = (SortBottomSheetFragment)target;
                int n10 = SortBottomSheetFragment.defaultSortOrder;
                if (sortBottomSheetFragment != null) {
                    // Dismissing is attempted only while the fragment is added to an activity;
                    // otherwise the run does nothing.
                    if (sortBottomSheetFragment.isAdded()) {
                        sortBottomSheetFragment.dismiss();
                    }
                    return;
                }
                else {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
            case 19:
                // Starts playback of this playlist screen's items. The media to start from is
                // chosen once and stored back in startMedia, so a later run reuses it.
                final AbsPlaylistFragment absPlaylistFragment = (AbsPlaylistFragment)target;
                if (absPlaylistFragment == null) {
                    int n11 = AbsPlaylistFragment.DEFAULT_VALUE;
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                final Integer startIndex = absPlaylistFragment.startIndex;
                final MediaWrapper startMedia = absPlaylistFragment.startMedia;
                absPlaylistFragment.startIndex = startIndex;
                final Iterable iterable = absPlaylistFragment.getAdapter().getCurrentList();
                NullChecks.checkNotNullExpressionValue(iterable, "getCurrentList(...)");
                final ArrayList<MediaWrapper> list3 = new ArrayList<MediaWrapper>();
                // Keeps only items whose data is a MediaWrapper, in list order; other item kinds
                // are dropped, and if none remain nothing is played.
                final Iterator<Object> iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    final Object data = ((ItemData)iterator2.next()).data;
                    MediaWrapper e;
                    if (data instanceof MediaWrapper) {
                        e = (MediaWrapper)data;
                    }
                    else {
                        e = null;
                    }
                    if (e != null) {
                        list3.add(e);
                    }
                }
                if (true ^ list3.isEmpty()) {
                    MediaWrapper mediaWrapper2 = startMedia;
                    if (mediaWrapper2 == null) {
                        // a start index of 0 means a random item is picked
                        mediaWrapper2 = list3.get((startIndex != null && startIndex.intValue() == 0) ? new Random().nextInt(list3.size()) : 0);
                    }
                    absPlaylistFragment.startMedia = mediaWrapper2;
                    final PlaylistInfo playlistInfo = absPlaylistFragment.playlistInfo;
                    final String sourceName = absPlaylistFragment.getSourceName();
                    String s3;
                    final BaseBundle arguments = absPlaylistFragment.getArguments();
                    if (arguments != null) {
                        // The source id comes from the fragment arguments when present and not
                        // blank. Otherwise it comes from the hosting activity's intent, and it may
                        // stay null.
                        s3 = arguments.getString("key_source_id");
                    }
                    else {
                        s3 = null;
                    }
                    String s2;
                    if (s3 != null && !StringUtils.isBlank(s3)) {
                        s2 = s3;
                    }
                    else {
                        s2 = null;
                        final Activity activity3 = absPlaylistFragment.getActivity();
                        if (activity3 != null) {
                            final Intent intent = activity3.getIntent();
                            if (intent != null) {
                                s2 = intent.getStringExtra("key_source_id");
                            }
                        }
                    }
                    // The debug trace is left only when playMedia started playback.
                    if (CommonUtils.playMedia(mediaWrapper2, list3, startIndex, CommonUtils.createPlaylistEvent(playlistInfo, sourceName, s2))) {
                        SystemUtils.logDebug();
                        return;
                    }
                }
                return;
            case 20:
                int n13 = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
                ((View)target).requestLayout();
                return;
            case 22:
                final MaterialBackOrchestrator pendingCallback = (MaterialBackOrchestrator)target;
                // With no callback delegate (before API 33), nothing is registered.
                pendingCallback.startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 23:
                final SideSheetSettleHelper sideSheetSettleHelper = (SideSheetSettleHelper)target;
                // The pending flag is cleared first, so postSettle can schedule a fresh settle
                // when one is still needed.
                sideSheetSettleHelper.pendingSettle = false;
                final ViewDragHelper dragHelper = SideSheetBehaviorAccess.getViewDragHelper((SideSheetBehavior)sideSheetSettleHelper.behavior);
                // While the drag helper is still settling, the settle is posted again with the same
                // target state instead of being applied.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sideSheetSettleHelper.postSettle(sideSheetSettleHelper.settleState);
                    return;
                }
                final SideSheetBehavior behavior = (SideSheetBehavior)sideSheetSettleHelper.behavior;
                // The stored target state is applied only while the behaviour still reports state
                // 2. Any other state means the sheet has moved on, and the settle is dropped.
                if (behavior.getState() == 2) {
                    SideSheetBehaviorAccess.setStateInternal(behavior, sideSheetSettleHelper.settleState);
                    return;
                }
                return;
            case 24:
                // Plays the clear-text icon animation with true as its argument.
                ClearTextEndIconDelegateAccess.animateIcon(target, true);
                return;
            case 25:
                final Object dropdownDelegate = target;
                // The end icon's checked state and the popup's dirty flag both follow whether the
                // dropdown popup is showing at the moment of the run.
                final boolean popupShowing = DropdownMenuEndIconDelegateAccess.getAutoCompleteTextView(dropdownDelegate).isPopupShowing();
                DropdownMenuEndIconDelegateAccess.setEndIconChecked(dropdownDelegate, popupShowing);
                DropdownMenuEndIconDelegateAccess.setDropdownPopupDirty(dropdownDelegate, popupShowing);
                return;
            case 26:
                final CredentialStore credentialStore = (CredentialStore)target;
                // The lock on pendingKeys keeps the set from changing while it is joined and
                // written.
                synchronized (credentialStore.pendingKeys) {
                    final SharedPreferences.Editor edit = credentialStore.prefs.edit();
                    final String key = credentialStore.key;
                    final StringBuilder sb = new StringBuilder();
                    final Iterator iterator3 = credentialStore.pendingKeys.iterator();
                    // Each key is followed by the separator, so the stored string ends with one;
                    // for example, keys a and b with "," give "a,b,". An empty set stores an empty
                    // string.
                    while (iterator3.hasNext()) {
                        sb.append((String)iterator3.next());
                        sb.append(credentialStore.separator);
                    }
                    // commit() writes synchronously and returns only after the preference file is
                    // updated, all while the lock is held.
                    edit.putString(key, sb.toString()).commit();
                    return;
                }
            case 27:
                final Object bindRequest = target;
                WithinAppServiceConnectionAccess.getIntent(bindRequest).getAction();
                // Finishes the bind request held by the service connection.
                WithinAppServiceConnectionAccess.finish(bindRequest);
                return;
            default:
                // The fallback for every unlisted type. Both limiters always receive the same
                // foreground flag.
                final com.google.firebase.perf.transport.TransportManager transportManager = (com.google.firebase.perf.transport.TransportManager)target;
                final com.google.firebase.perf.transport.RateLimiter controllers = transportManager.rateLimiter;
                final boolean flag = transportManager.isForegroundState;
                controllers.traceLimiter.changeRate(flag);
                controllers.networkLimiter.changeRate(flag);
        }
    }
}
