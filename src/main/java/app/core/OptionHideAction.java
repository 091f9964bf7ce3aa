/*
 * Packs many unrelated two-argument callbacks into one Kotlin lambda object. The opType fixed at
 * construction picks the branch in invoke, and payload is the receiver that branch casts to its
 * own type, so each opType must be paired with a payload of the matching class. Speed changes and
 * search submissions can also be called directly through onPlaySpeedChanged and onSearchSubmitted,
 * which invoke reuses for opTypes 7, 10, 11 and 13. Branches either perform a side effect and
 * return Unit or compute a value such as a title, a section list or a count. A throwable raised
 * inside invoke, checked ones included, leaves unchanged through sneakyThrow.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Message;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.share.ShareFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.module.video.opepanel.BottomOpeMode;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.viewholder.PrivacySearchBarViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.v4.gui.fragment.HotSearchFragment;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchBarViewHolder;
import com.tordevio.v4.gui.model.HotSearchInfo;
import com.tordevio.v4.gui.model.RemoteComponent;
import com.tordevio.v4.gui.model.RemoteComponents;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OptionHideAction extends Lambda implements Function2, SpeedChangeListener {
    public final int opType;
    public final Object payload;

    /**
     * super(2) declares the lambda's arity as two, matching invoke(p1, p2).
     */
    public OptionHideAction(int i, Object target) {
        super(2);
        this.opType = i;
        this.payload = target;
    }

    /**
     * Any opType other than 10 treats payload as a PlayerSheetController. A null speed then only
     * runs the controller's settings provider, if one is set, while a real speed is saved under
     * song_play_speed and reported with the controller's current media.
     */
    public final void onPlaySpeedChanged(Float speed, boolean fromUser) {
        int i = this.opType;
        Object target = this.payload;
        if (i != 10) {
            PlayerSheetController playerSheetController = (PlayerSheetController) target;
            if (speed == null) {
                Function0 function0 = playerSheetController.settingsProvider;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            ((SharedPreferences) playerSheetController.preferences.getValue()).edit().putFloat("song_play_speed", speed).apply();
            PlaybackReporter2.reportWithCallback("speed_adjustment_succeed", playerSheetController.mediaWrapper.getSourceName(), playerSheetController.mediaWrapper, new SpeedReportAction(4, playerSheetController, speed, fromUser));
            return;
        }
        // For opType 10 the payload is the SharedPreferences itself and the media comes from the
        // playback manager. When nothing is playing the speed is still saved, but no report is
        // sent.
        if (speed != null) {
            final MediaWrapper media = PlaybackManager2.getCurrentMedia();
            ((SharedPreferences) target).edit().putFloat("song_play_speed", speed).apply();
            if (media != null) {
                PlaybackReporter2.reportWithCallback("speed_adjustment_succeed", media.getSourceName(), media, new SpeedReportAction(speed, fromUser, media));
            }
        }
    }

    /**
     * opType 7 reads the item of a PrivacySearchBarViewHolder and any other value reads a
     * SearchBarViewHolder. Both paths forward the query pair to the item's listener and do nothing
     * if the item or the listener is null.
     */
    public final void onSearchSubmitted(String str, String str2) {
        int i = this.opType;
        Object target = this.payload;
        if (i != 7) {
            ListItemViewHolder searchBarViewHolder = (SearchBarViewHolder) target;
            SearchBarItem searchBarItem = (SearchBarItem) searchBarViewHolder.item;
            if (searchBarItem != null) {
                SearchListener listener = searchBarItem.listener;
                if (listener != null) {
                    listener.onSearch(str, str2);
                }
            }
            return;
        }
        ListItemViewHolder privacySearchBarViewHolder = (PrivacySearchBarViewHolder) target;
        SearchBarItem privacySearchBarItem = (SearchBarItem) privacySearchBarViewHolder.item;
        if (privacySearchBarItem != null) {
            SearchListener listener = privacySearchBarItem.listener;
            if (listener != null) {
                listener.onSearch(str, str2);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The whole dispatch sits in one try, so any throwable, such as an IOException from
        // getCanonicalPath in case 14, leaves through sneakyThrow instead of being wrapped.
        try {
            Unit unit = Unit.INSTANCE;
            int i = this.opType;
            Object target = this.payload;
            switch (i) {
                case 0: {
                    // Case 0 hands a share target and its position to the ShareFragment's click
                    // handler.
                    ShareTarget shareTarget = (ShareTarget) p1;
                    int intValue = ((Number) p2).intValue();
                    ((ShareFragment) target).onShareTargetClicked(shareTarget, intValue);
                    return unit;
                }
                case 1: {
                    ((Number) p1).intValue();
                    ItemData itemData = (ItemData) p2;
                    return ((SectionedAdapter) target).getSectionName(itemData);
                }
                case 2: {
                    int intValue2 = ((Number) p1).intValue();
                    VideoGridAdapter videoGridAdapter = (VideoGridAdapter) target;
                    // Case 2 returns a display title for a grid position. A media item names
                    // itself; otherwise the title comes from a media item found from a
                    // neighbouring slot.
                    if (p2 instanceof MediaWrapper) {
                        return ((MediaWrapper) p2).getDisplayTitle();
                    }
                    ArrayList items = videoGridAdapter.items;
                    int start;
                    // In-range positions above 1 start one slot earlier and all others one slot
                    // later. With 8 items, position 5 starts at 4 and position 0 starts at 1,
                    // while position 9 starts at 10, which the bounds check below rejects, so the
                    // result is null.
                    if (intValue2 > 1 && intValue2 < items.size()) {
                        start = intValue2 - 1;
                    } else {
                        start = intValue2 + 1;
                    }
                    // first media item at or after the neighbouring position
                    if (start >= 0 && start < items.size()) {
                        int size = items.size();
                        for (int position = start; position < size; position++) {
                            Object item = items.get(position);
                            if (item instanceof MediaWrapper) {
                                return ((MediaWrapper) item).getDisplayTitle();
                            }
                        }
                    }
                    return null;
                }
                case 3: {
                    boolean booleanValue = (Boolean) p1;
                    List list = (List) p2;
                    ShortcutBadgeManager2 shortcutBadgeManager2 = (ShortcutBadgeManager2) target;
                    // Case 3 schedules show and hide alarms for each badge schedule in the list. A
                    // true first argument first updates the badge manager's visibility with -1,
                    // before any schedule is processed.
                    if (booleanValue) {
                        shortcutBadgeManager2.updateBadgeVisibility(-1, true);
                    }
                    int index = 0;
                    for (Object next : list) {
                        int nextIndex = index + 1;
                        // Guards the running index against wrapping negative after
                        // Integer.MAX_VALUE items; if the helper returns, throw null still ends
                        // the loop.
                        if (index < 0) {
                            AppHelper2.throwIndexOverflow();
                            throw null;
                        }
                        BadgeSchedule schedule = (BadgeSchedule) next;
                        // A zero or negative showAt skips the show alarm, and so does a null
                        // PendingIntent from the helper.
                        if (schedule.showAt > 0L) {
                            ShortcutBadgeManager badgeManager = (ShortcutBadgeManager) shortcutBadgeManager2.countStore.getValue();
                            badgeManager.registerReceiver();
                            PendingIntent showIntent = Analytics3.createBadgePendingIntent(index);
                            if (showIntent != null) {
                                // Exact alarms go through CompatHelper2 when SystemUtils asks for
                                // the compatibility path, and otherwise straight to
                                // AlarmManager.setExact.
                                boolean useCompat = SystemUtils.shouldUseCompatAlarm();
                                long showAt = schedule.showAt;
                                if (useCompat) {
                                    CompatHelper2.setExactAlarm((AlarmManager) badgeManager.alarmManager.getValue(), showAt, showIntent);
                                } else {
                                    ((AlarmManager) badgeManager.alarmManager.getValue()).setExact(0, showAt, showIntent);
                                }
                            }
                        }
                        long hideAt = schedule.hideAt;
                        if (hideAt > 0L) {
                            ShortcutBadgeManager badgeManager = (ShortcutBadgeManager) shortcutBadgeManager2.countStore.getValue();
                            badgeManager.registerReceiver();
                            // The hide broadcast is limited to this package and carries the
                            // schedule's index. The index is also the request code, so each
                            // schedule keeps its own PendingIntent instead of replacing another's.
                            Intent intent = new Intent();
                            intent.setAction("ShortcutBadgerReceiver.Hide");
                            intent.putExtra("extra_index", index);
                            Context context = LarkPlayerApplication.appContext;
                            intent.setPackage(context.getPackageName());
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, index, intent,
                                    Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
                            if (broadcast != null) {
                                boolean useCompat = SystemUtils.shouldUseCompatAlarm();
                                if (useCompat) {
                                    CompatHelper2.setExactAlarm((AlarmManager) badgeManager.alarmManager.getValue(), hideAt, broadcast);
                                } else {
                                    ((AlarmManager) badgeManager.alarmManager.getValue()).setExact(0, hideAt, broadcast);
                                }
                            }
                        }
                        // The index advances for every schedule, including ones with neither time
                        // set, so alarm indices always equal list positions.
                        index = nextIndex;
                    }
                    return unit;
                }
                case 4: {
                    float floatValue = ((Number) p1).floatValue();
                    float floatValue2 = ((Number) p2).floatValue();
                    VolumeController volumeController = (VolumeController) target;
                    // Case 4 does nothing until the audio manager exists. The progress updates at
                    // once, while any pending message 3 is dropped and replaced, so rapid changes
                    // collapse into the last value, delivered after 10 ms.
                    if (volumeController.audioManager != null) {
                        volumeController.updateProgress(floatValue, true);
                        volumeController.handler.removeMessages(3);
                        Message obtainMessage = volumeController.handler.obtainMessage(3, Float.valueOf(floatValue));
                        // arg1 is 1 for a positive second value and 0 for zero or a negative
                        // value.
                        obtainMessage.arg1 = floatValue2 > 0.0f ? 1 : 0;
                        volumeController.handler.sendMessageDelayed(obtainMessage, 10);
                    }
                    return unit;
                }
                case 5: {
                    MediaWrapper mediaWrapper2 = (MediaWrapper) p1;
                    Integer num = (Integer) p2;
                    VideoGridAdapter videoGridAdapter2 = ((VideoGridFragment) target).mVideoAdapter;
                    // Case 5 removes the grid item located by the media's playable URI. The
                    // Integer argument is not used, and a null media leaves the grid unchanged.
                    if (mediaWrapper2 != null) {
                        videoGridAdapter2.removeItem(videoGridAdapter2.indexOfPath(mediaWrapper2.getPlayableUriString()), true);
                    }
                    return unit;
                }
                case 6: {
                    OptionContent optionContent = (OptionContent) p1;
                    boolean booleanValue2 = (Boolean) p2;
                    // In case 6, an option of any type other than 3 posts ActionRunnable with mode
                    // 2 to the main thread after 500 ms. A true second argument also passes true
                    // to the panel's callback when one is set.
                    if (optionContent.type != 3) {
                        MainThreadExecutor.postDelayed(new ActionRunnable(2, (BottomOpeMode) target), 500L);
                    }
                    if (booleanValue2) {
                        kotlin.jvm.functions.Function1 callback = ((BottomOpeMode) target).callback;
                        if (callback != null) {
                            callback.invoke(booleanValue2);
                        }
                    }
                    return unit;
                }
                case 7:
                    onSearchSubmitted((String) p1, (String) p2);
                    return unit;
                case 8: {
                    int intValue = ((Number) p1).intValue();
                    boolean isSelected = (Boolean) p2;
                    // Case 8 reacts only to option id 11. It sets the subtitle switch when the
                    // player view model exists and, in either case, sends a Subtitle analytics
                    // event carrying the is_subtitles pair.
                    if (intValue == 11) {
                        VideoPlayerViewModel videoPlayerViewModel = ((BaseVideoPlayerFragment) ((OptionPanelController) target).operation).playerViewModel;
                        if (videoPlayerViewModel != null) {
                            videoPlayerViewModel.subtitleSwitch.setValue(isSelected);
                        }
                        Pair2[] pair2Arr = new Pair2[1];
                        pair2Arr[0] = new Pair2("is_subtitles", Boolean.valueOf(isSelected));
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "Subtitle";
                        analyticsEvent.setAction("subtitle_open_click");
                        String str = (String) pair2Arr[0].first;
                        analyticsEvent.setProperty(pair2Arr[0].second, str);
                        Analytics2.getInstance().track(analyticsEvent);
                    }
                    return unit;
                }
                case 9: {
                    RemoteComponents remoteComponents = (RemoteComponents) p1;
                    HotSearchInfo hotSearchInfo = (HotSearchInfo) p2;
                    // Case 9 builds the hot-search sections in a fixed order: history first, then
                    // one section per remote component, then the hot search info's own component
                    // if it yields one.
                    ArrayList arrayList = new ArrayList<>();
                    // At most the first 10 history entries are used. An empty history adds no
                    // section, and a fragment without an activity gives the history section an
                    // empty title.
                    Collection take = CollectionsKt.take(AppPrefs.getSearchHistory(), 10);
                    HotSearchFragment hotSearchFragment = (HotSearchFragment) target;
                    if (!take.isEmpty()) {
                        String historyTitle = null;
                        Context activity = hotSearchFragment.getActivity();
                        if (activity != null) {
                            historyTitle = activity.getString(R.string.history);
                        }
                        if (historyTitle == null) {
                            historyTitle = "";
                        }
                        List list2 = CollectionsKt.toMutableList(take);
                        arrayList.add(new HotSearchData(historyTitle, "SEARCH_HISTORY", list2, null, 24));
                    }
                    List components = remoteComponents.getComponents();
                    ArrayList arrayList2 = new ArrayList<>(CollectionUtil.sizeOf(components));
                    for (RemoteComponent remoteComponent : (List<RemoteComponent>) components) {
                        String title = remoteComponent.getTitle();
                        String type = remoteComponent.getType();
                        List mutableList = CollectionsKt.toMutableList(remoteComponent.getContents());
                        String reportMeta = remoteComponent.getReportMeta();
                        String status = remoteComponent.getStatus();
                        arrayList2.add(new HotSearchData(title, type, mutableList, reportMeta, 0, null, null, status));
                    }
                    arrayList.addAll(arrayList2);
                    HotSearchData transformToSearchComponent = hotSearchInfo.transformToSearchComponent();
                    if (transformToSearchComponent != null) {
                        arrayList.add(transformToSearchComponent);
                    }
                    return arrayList;
                }
                case 10:
                case 11:
                    // Cases 10 and 11 share onPlaySpeedChanged, which chooses its branch from
                    // opType again.
                    onPlaySpeedChanged((Float) p1, (Boolean) p2);
                    return unit;
                case 12: {
                    MediaWrapper mediaWrapper3 = (MediaWrapper) p1;
                    int intValue3 = ((Number) p2).intValue();
                    // Case 12 removes the artist entry at an in-range position and refreshes the
                    // positions after it, and the media argument is unused. For example, with 5
                    // items, removing index 2 leaves 4 items and marks 2 items starting at index 2
                    // as changed.
                    ArtistAdapter artistAdapter = ((HomeVideoViewHolder) target).getAdapter();
                    if (artistAdapter != null) {
                        List artistList = artistAdapter.items;
                        if (intValue3 >= 0 && intValue3 < artistList.size()) {
                            artistList.remove(intValue3);
                            artistAdapter.notifyItemRemoved(intValue3);
                            artistAdapter.notifyItemRangeChanged(intValue3, artistList.size() - intValue3);
                        }
                    }
                    return unit;
                }
                case 13:
                    // Case 13 reuses the search path; onSearchSubmitted treats it as the plain
                    // search bar because only opType 7 selects the privacy variant.
                    onSearchSubmitted((String) p1, (String) p2);
                    return unit;
                case 14: {
                    boolean booleanValue3 = (Boolean) p1;
                    int intValue4 = ((Number) p2).intValue();
                    // Case 14 flips one folder's hidden flag, then rebuilds the scan list of
                    // hidden-folder paths from the whole live-data list.
                    ScanFoldersViewModel folderHideViewModel = (ScanFoldersViewModel) target;
                    List list3 = (List) folderHideViewModel.foldersLiveData.getValue();
                    if (list3 == null) {
                        list3 = new ArrayList<>();
                    }
                    // getOrNull gives null for an out-of-range index, so nothing is toggled, but
                    // the path list is still rebuilt.
                    ItemData itemData2 = (ItemData) CollectionsKt.getOrNull(list3, intValue4);
                    Object itemContent = itemData2 != null ? itemData2.data : null;
                    MediaFolderItem mediaFolderItem = itemContent instanceof MediaFolderItem ? (MediaFolderItem) itemContent : null;
                    if (mediaFolderItem != null) {
                        // A true first argument marks the folder visible and false marks it
                        // hidden.
                        mediaFolderItem.isHidden = !booleanValue3;
                    }
                    // The live data is read again here; when it holds null, an empty list is used
                    // and the scan list ends up empty.
                    Iterable iterable = (List) folderHideViewModel.foldersLiveData.getValue();
                    if (iterable == null) {
                        iterable = new ArrayList<>();
                    }
                    ArrayList arrayList4 = new ArrayList<>();
                    for (ItemData data : (Iterable<ItemData>) iterable) {
                        Object folderContent = data.data;
                        MediaFolderItem folder = folderContent instanceof MediaFolderItem ? (MediaFolderItem) folderContent : null;
                        if (folder != null && folder.isHidden) {
                            File file = folder.file;
                            String canonicalPath;
                            String path;
                            // Stored paths are canonical and lower-cased with the English locale,
                            // so neither letter case nor the device locale changes their form. A
                            // folder without a file contributes an empty string.
                            if (file != null && (canonicalPath = file.getCanonicalPath()) != null) {
                                path = canonicalPath.toLowerCase(Locale.ENGLISH);
                            } else {
                                path = "";
                            }
                            arrayList4.add(path);
                        }
                    }
                    ListHolder2 listHolder2 = folderHideViewModel.scan;
                    // The new list replaces the holder's items rather than being merged into them.
                    listHolder2.items = arrayList4;
                    return unit;
                }
                default: {
                    // The default branch is one counting step over the emitter's coroutine
                    // context. p1 is the running count and p2 the current element, which is
                    // checked against the collector's element stored under the same key.
                    int intValue5 = ((Number) p1).intValue();
                    BaseItem baseItem = (BaseItem) p2;
                    ContextKey2 key = baseItem.getKey();
                    BaseItem baseItem2 = ((FlowCollectorGuard) target).collectContext.get(key);
                    // For the job key, emission must come from the collector's own job or from a
                    // scope coroutine nested under it; anything else raises the
                    // IllegalStateException below.
                    if (key == DownloadDispatcherHelper.tertiary) {
                        kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) baseItem2;
                        kotlinx.coroutines.Job emitter = (kotlinx.coroutines.Job) baseItem;
                        Object emittingParent = null;
                        // walk up through scoped coroutines until the collecting job or another job is reached
                        while (emitter != null) {
                            if (emitter == collectJob || !(emitter instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                                emittingParent = emitter;
                                break;
                            }
                            kotlinx.coroutines.ChildHandle parentHandle = ((kotlinx.coroutines.internal.ScopeCoroutine) emitter).getParentHandle$kotlinx_coroutines_core();
                            if (parentHandle != null) {
                                emitter = parentHandle.getParent();
                                continue;
                            }
                            // A scope coroutine without a parent handle ends the walk with null,
                            // which matches only a null collector job.
                            emitter = null;
                        }
                        if (emittingParent != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                        }
                        // A matching job adds one to the count only if the collector has a job at
                        // all.
                        return collectJob != null ? intValue5 + 1 : intValue5;
                    }
                    // For any other key, the very same element adds one; a different element
                    // returns Integer.MIN_VALUE, which pushes the count far below any element
                    // total.
                    return baseItem != baseItem2 ? Integer.MIN_VALUE : intValue5 + 1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T lets the original throwable propagate unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
