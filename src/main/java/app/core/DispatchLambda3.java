/*
 * Implements a family of small one-argument callbacks in one class: each instance holds a case
 * number and one captured object, and invoke routes the incoming argument to the code for that
 * case. The cases cover applying online metadata matches to local media, filling lists and empty
 * views, adding properties to analytics events, reacting to boolean results, seeking and speed
 * changes, feedback screens, change-log messages and playlist selection. Some cases run their code
 * inside invoke. Others pass through one of four helpers, each of which switches on the same case
 * number again. So a case handled by a helper must reach that helper through invoke, or its
 * default branch runs instead. The captured object is cast to a different type in each case, so
 * the case number and the captured type must match when an instance is built.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordevio.larkplayer.data.Album;
import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.data.MatchResponse;
import com.tordevio.larkplayer.data.MediaInfo;
import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.feature.windowmode.PlayPosView;
import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.larkplayer.gui.audio.SongsFragment;
import com.tordevio.larkplayer.gui.dialogs.DeleteSongDialog;
import com.tordevio.larkplayer.gui.dialogs.MultipleDeleteSongDialog;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.base.widget.LPBanner;
import com.tordevio.larkplayer.module.base.widget.crop.CropLayout;
import com.tordevio.larkplayer.module.feedback.fragment.ArticleFragment;
import com.tordevio.larkplayer.module.feedback.fragment.ArticleListFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.fragment.QuestionsFragment;
import com.tordevio.larkplayer.module.feedback.model.Article;
import com.tordevio.larkplayer.module.feedback.model.ArticleResult;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem;
import com.tordevio.larkplayer.module.feedback.model.TopArticlesResult;
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout;
import com.tordevio.larkplayer.module.message.data.ChangeLog;
import com.tordevio.larkplayer.module.message.data.ChangeLogs;
import com.tordevio.larkplayer.module.message.data.LPMessage;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesFragment;
import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;
import com.tordevio.larkplayer.module.other.scan.SongsHiddenSettingsFragment;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog;
import com.tordevio.larkplayer.module.trending.DiscoverItemViewHolder;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.larkplayer.privacy.activity.LockFromSendActivity;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared body of several one-argument lambdas; {@code caseId} selects which one runs.
 */
public final class DispatchLambda3 extends Lambda<Object> implements OneArgFunction {
    /**
     * Selects the behaviour of invoke and of the four helpers; it is fixed at construction.
     */
    public final int caseId;

    /**
     * The single object the callback closes over; its real type depends on caseId, for example a
     * fragment, an adapter, a map or a boxed value.
     */
    public final Object capture;

    /**
     * Pairs a case number with its captured object; no check is made that the object suits the
     * case.
     */
    public DispatchLambda3(final int caseId, final Object capture) {
        // Declares an arity of one, matching the one parameter of invoke.
        super(1);
        this.caseId = caseId;
        this.capture = capture;
    }

    /**
     * Runs for cases 12 and 22; any other caseId that reaches it, in practice 23, falls into the
     * default branch and feeds the list to a hidden-songs adapter.
     */
    public final void handleList(List list) {
        switch (caseId) {
            case 12: {
                // Applies a batch of match responses to the fetcher's local media, counts them,
                // and then asks the fetcher for the next batch.
                final MediaInfoFetcher fetcher = (MediaInfoFetcher) capture;
                final List<MatchResponse> response = list;
                ArrayList result;
                // A null response gives a null result, which adds zero to completedCount while
                // still moving on to the next batch.
                if (response != null) {
                    // The list is sized up front to the response count, since each response adds
                    // exactly one entry below, including responses whose data is null.
                    result = new ArrayList(CollectionUtil.sizeOf(response));
                    for (final MatchResponse item : response) {
                        // Each response is paired with its local media through the search id used
                        // as the key in matchList.
                        final MediaWrapper input = (MediaWrapper) fetcher.matchList.get(item.getSearchId());
                        final MediaInfo output = item.getData();
                        if (output != null) {
                            boolean hasData = false;
                            // Local fields are overwritten only for media whose playbackFlags is
                            // not -1, that the user has not edited, and whose match has
                            // meta. Setting playbackFlags to 1 afterwards records that the match
                            // was applied.
                            if (input.getPlaybackFlags() != -1 && !input.isEdited()) {
                                if (output.hasMeta()) {
                                    input.displayName = output.getSongId();
                                    final String it = output.getSongName();
                                    // A blank or null song name keeps the existing matched title.
                                    if (it != null && !StringUtils.isBlank(it))
                                        input.matchedTitle = output.getSongName();
                                    // The matched album keeps the cover of the album the media
                                    // already has. For example, an old album with a cover URL
                                    // passes that URL to the new album, and a media with no album
                                    // gives the new album a null cover.
                                    final Album f2a2 = output.getAlbum();
                                    if (f2a2 != null) {
                                        final Album currentAlbum = input.getAlbum2();
                                        f2a2.setCoverUrl(currentAlbum != null ? currentAlbum.getCoverUrl() : null);
                                        input.album = f2a2;
                                    }
                                    // A null or empty artist list from the match leaves the
                                    // media's existing artists unchanged.
                                    final List<Artists> mediaList = output.getArtists();
                                    if (!(mediaList == null || mediaList.isEmpty())) {
                                        final ArrayList list1 = new ArrayList(CollectionUtil.sizeOf(mediaList));
                                        for (final Artists orig : mediaList) {
                                            // reuse the cover of the artist already known under the same id
                                            Artists known = null;
                                            // Finds the first existing artist with the same id,
                                            // compared null-safely, so that its cover carries
                                            // over; a new artist id gets a null cover.
                                            for (final Object candidate : input.getArtists()) {
                                                if (Intrinsics.areEqual(((Artists) candidate).getId(), orig.getId())) {
                                                    known = (Artists) candidate;
                                                    break;
                                                }
                                            }
                                            orig.setCoverUrl(known != null ? known.getCoverUrl() : null);
                                            list1.add(orig);
                                        }
                                        input.setArtists(list1);
                                    }
                                    // Marks the media as matched, and hasData triggers the steps
                                    // below.
                                    input.playbackFlags = 1;
                                    hasData = true;
                                }
                            }
                            // Media whose metadata was replaced are notified first and then
                            // appended to the fetcher's failedList, in that order.
                            if (hasData) {
                                input.onMetadataFilled();
                            }
                            if (hasData) {
                                fetcher.failedList.add(input);
                            }
                            // Runs for every response that has data, even when no fields were
                            // overwritten.
                            output.setReferrerUrl(input.getLyricsPath());
                        }
                        result.add(output);
                    }
                } else
                    result = null;
                // Counts all responses in the batch, including those with null data. Three
                // responses, for example, add 3 to completedCount.
                fetcher.completedCount += result != null ? result.size() : 0;
                fetcher.fetchedCount = fetcher.fetchedCount;
                fetcher.pendingStack.size();
                fetcher.fetchNextBatch();
                return;
            }
            case 22:
            {
                // Shows either the empty view or the list for the hidden media, and then submits
                // the list to the adapter.
                final HiddenMediasFragment f = (HiddenMediasFragment) capture;
                final List<Object> source = list;
                final ScanSettingsBindingBase scanSettingsBindingBase = f.binding;
                final androidx.databinding.ViewStubProxy m = scanSettingsBindingBase.emptyView;
                // The empty view lives in a ViewStub. The first time, inflating it produces a view
                // that is already visible. Once it is inflated the proxy has no stub any more, so
                // the already inflated root is made visible (0) instead.
                if (source.isEmpty()) {
                    final ViewStub stub = m.getViewStub();
                    if ((stub != null ? stub.inflate() : null) == null) {
                        final View emptyView = m.getRoot();
                        if (emptyView != null) {
                            emptyView.setVisibility(0);
                        }
                    }
                } else {
                    // With items present, the empty view is hidden (8) only if it was inflated
                    // earlier; an uninflated stub needs no change.
                    final View emptyView = m.getRoot();
                    if (emptyView != null) {
                        emptyView.setVisibility(8);
                    }
                }
                final ScanSettingsBindingBase scanSettingsBindingBase1 = f.binding;
                final View view = scanSettingsBindingBase1.list;
                // The list is GONE (8) when empty and VISIBLE (0) otherwise, the opposite of the
                // empty view above.
                view.setVisibility(source.isEmpty() ? 8 : 0);
                final MediaListAdapter adapter = f.getAdapter();
                // The adapter receives the list even when it is empty, so stale rows are cleared.
                adapter.submitList(source);
                return;
            }
            default:
            {
                // Reached for case 23, and for any other caseId that calls this method, which
                // replaces the hidden-songs list.
                final SongsHiddenSettingsFragment f2 = (SongsHiddenSettingsFragment) capture;
                final List<Object> i = list;
                final MediaListAdapter adapter2 = f2.adapter;
                adapter2.submitList(i);
            }
        }
    }

    /**
     * The map argument is ignored: each case only triggers a reload. Case 3 refreshes a playlist
     * screen, case 4 reloads local songs with true, and any other case (27) reloads a video
     * folder.
     */
    public final void handleMap(Map map) {
        switch (caseId) {
            case 3:
                ((AudioPlaylistFragment) capture).refreshList();
                return;
            case 4:
                ((SongsFragment) capture).loadLocalList(true);
                return;
            default:
                ((VideoFolderDetailFragment) capture).loadData();
        }
    }

    /**
     * Adds properties to the analytics event passed in; the builder is always cast to
     * AnalyticsEvent, and setProperty takes the value first and the key second.
     */
    public final void reportEvent(final ReportBuilder reportBuilder) {
        switch (caseId) {
            case 7: {
                final Map it2 = (Map) capture;
                if (it2 != null) {
                    // Copies each captured map entry into the event as a property named by its
                    // key. A null map adds nothing, and entries with null values are skipped.
                    for (final Map.Entry entry : (Set<Map.Entry>) it2.entrySet()) {
                        final Object value = entry.getValue();
                        // Keys are cast to String, so the captured map must have string keys.
                        if (value != null) {
                            final String key = (String) entry.getKey();
                            ((AnalyticsEvent) reportBuilder).setProperty(value, key);
                        }
                    }
                }
                return;
            }
            case 8: {
                final Boolean hasPermission = (Boolean) capture;
                ((AnalyticsEvent) reportBuilder).setProperty(hasPermission, "has_read_or_write_permission");
                return;
            }
            case 9: {
                // The captured position is reported exactly as given.
                final Integer pos = (Integer) capture;
                ((AnalyticsEvent) reportBuilder).setProperty(pos, "position");
                return;
            }
            case 21: {
                final AudioScanFilesFragment audioScanFilesFragment = (AudioScanFilesFragment) capture;
                // Reports the scanned folder path and name, with the type fixed to "music".
                final String fileUrl = audioScanFilesFragment.getFolderPath();
                final AnalyticsEvent reportBuilder5 = (AnalyticsEvent) reportBuilder;
                reportBuilder5.setProperty(fileUrl, "file_url");
                reportBuilder5.setProperty(audioScanFilesFragment.getFolderName(), "folder_name");
                reportBuilder5.setProperty("music", "type");
                return;
            }
            default: {
                // Reached for case 26: the event's own action becomes event_url.
                final AnalyticsEvent reportBuilder6 = (AnalyticsEvent) reportBuilder;
                reportBuilder6.setProperty(reportBuilder6.action, "event_url");
                // Position is reported 1-based: adapter position 0 is sent as 1, and an unbound
                // holder (RecyclerView.NO_POSITION, -1) is sent as 0.
                reportBuilder6.setProperty(((DiscoverItemViewHolder) capture).getAdapterPosition() + 1, "position");
            }
        }
    }

    /**
     * Handles a boolean result for cases 5, 10 and 25; any other caseId lands in the permission
     * branch at the end.
     */
    public final void onToggle(final boolean it) {
        switch (caseId) {
            case 5: {
                final DeleteSongDialog deleteSongDialog = (DeleteSongDialog) capture;
                // The delete runs only while the dialog is still attached to its host, whatever
                // the boolean says.
                if (deleteSongDialog.isAdded())
                    deleteSongDialog.performDelete();
                return;
            }
            case 10: {
                final boolean z = it;
                // Mode and level are reset to 0 before the holder fragment is shown with the given
                // flag.
                PlaybackModeState.setMode(0);
                PlaybackModeState.setLevel(0);
                ((MiniPlayerController) capture).showHolderFragment(z);
                return;
            }
            case 25: {
                final boolean isFullScreen = it;
                // The tip toast appears only when the flag is true. The vibration and the clearing
                // of pendingAction happen in both cases.
                if (isFullScreen)
                    ToastUtils.showShortToast(R.string.slide_up_enhance_volume_tip);
                final VolumeController self = (VolumeController) capture;
                SystemUtils.vibrateDevice(self.activity, 0L, 3);
                // Clearing pendingAction after the vibration leaves the controller with no queued
                // action.
                self.pendingAction = null;
                return;
            }
            default: {
                final boolean allGranted = it;
                // If the permission is granted, the lock view is refreshed. Otherwise the app
                // settings page opens for the relevant permission and the activity finishes.
                if (allGranted) {
                    final LockFromSendActivity activity = (LockFromSendActivity) capture;
                    activity.refreshLockInView();
                } else {
                    final Activity activity = (LockFromSendActivity) capture;
                    // The permission asked for is the media permission when useMediaPermission is
                    // true; otherwise it is external storage write access.
                    Checks.openAppSettingsForPermission(activity,
                            SystemUtils.useMediaPermission() ? PermissionUtils.getMediaPermission() : "android.permission.WRITE_EXTERNAL_STORAGE",
                            "out_lockin_permission_guide", null, false);
                    activity.finish();
                }
            }
        }
    }

    /**
     * Entry point for every case: it casts the argument as that case expects and returns either a
     * computed value or Unit. Cases 0, 1 and 11 return a Boolean, a String array and a String.
     */
    @Override
    public final Object invoke(final Object p1) {
        switch (caseId) {
            case 0: {
                final Strategy it = (Strategy) p1;
                // True when the strategy's type equals the captured result's strategyType, with
                // nulls compared safely.
                return Intrinsics.areEqual(it.getType(), ((MatchResult) capture).strategyType);
            }
            case 1: {
                final MediaWrapper media = (MediaWrapper) p1;
                // For audio, the first repository media that is the same track gets cacheState 1
                // and is saved with the "tag" field only. Video only goes through the MV check,
                // and its result is discarded.
                if (!media.isVideo()) {
                    final MediaScanner2 mediaScanner2 = (MediaScanner2) capture;
                    MediaWrapper match = null;
                    for (final Object element : mediaScanner2.scanRepository.getAllMedias()) {
                        if (MediaWrapperUtils.isSameTrack((MediaWrapper) element, media)) {
                            match = (MediaWrapper) element;
                            break;
                        }
                    }
                    if (match != null) {
                        match.cacheState = 1;
                    }
                    if (match != null) {
                        mediaScanner2.scanRepository.updateMedias(AppHelper2.singletonListOf(match), new String[]{"tag"});
                    }
                } else {
                    MediaFilter2.isListenMvMedia(media, PlaylistManager.INSTANCE.getMediaList(false));
                }
                // The same one-element array is returned on both branches.
                return new String[]{"tag"};
            }
            case 2: {
                final long seekTime = ((Number) p1).longValue();
                // Holds the captured view's lock while pushing the seek time to every registered
                // player fragment.
                synchronized ((PlayPosView) capture) {
                    // The listener list is a CopyOnWriteArrayList, so the loop runs over a
                    // snapshot and is not affected by listeners added or removed meanwhile.
                    for (final PlayerFragmentHolder holder : (CopyOnWriteArrayList<PlayerFragmentHolder>) WindowModeManager.listeners) {
                        final PlayerFragment fragment = holder.fragment;
                        // Fragments whose seekState is 1 are skipped; all others receive the new
                        // progress.
                        if (fragment.seekState != 1) {
                            fragment.updateProgress(seekTime);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Cases 3, 4 and 27 reach handleMap from here; cases 7, 8, 9, 21 and 26 reach
            // reportEvent, and cases 12, 22 and 23 reach handleList.
            case 3:
                handleMap((Map) p1);
                return Unit.INSTANCE;
            case 4:
                handleMap((Map) p1);
                return Unit.INSTANCE;
            case 5:
                onToggle(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            case 6: {
                final String it2 = (String) p1;
                final kotlin.jvm.functions.Function1 callback = ((MultipleDeleteSongDialog) capture).getResultCallback();
                // The deletion result string is forwarded only if a callback is set; otherwise it
                // is dropped.
                if (callback != null) {
                    callback.invoke(it2);
                }
                return Unit.INSTANCE;
            }
            case 7:
                reportEvent((ReportBuilder) p1);
                return Unit.INSTANCE;
            case 8:
                reportEvent((ReportBuilder) p1);
                return Unit.INSTANCE;
            case 9:
                reportEvent((ReportBuilder) p1);
                return Unit.INSTANCE;
            case 10:
                onToggle(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            case 11: {
                final PlaylistItem it3 = (PlaylistItem) p1;
                final List mediaList = it3.mediaList;
                // A null media list counts as zero items, which still selects a plural form, for
                // example the "0 videos" text.
                final int n = mediaList != null ? mediaList.size() : 0;
                // Starts with an opening quote, then the title and a comma, and hands the builder
                // to joinParts with the quantity text and a closing quote character.
                return TextJoiner.joinParts(new StringBuilder("\"").append(it3.getTitle()).append(','),
                        ((YourInformationFragment) capture).getResources()
                                .getQuantityString(R.plurals.videos_quantity, n, Integer.valueOf(n)), '"');
            }
            case 12:
                handleList((List) p1);
                return Unit.INSTANCE;
            case 13: {
                final OptionContent it4 = (OptionContent) p1;
                // An option of type 3 counts as video; the flag decides both the stored URI and
                // the flag sent to the callback.
                final boolean isVideo = it4.type == 3;
                final MediaWrapper media = PlaybackManager2.getCurrentMedia();
                if (media != null) {
                    final String pre68 = media.getPlayableUriString();
                    // swipedMediaUri changes only when a current media with a playable URI exists:
                    // it is set to that URI for video and cleared to null otherwise.
                    if (pre68 != null) {
                        CollectionUtils.swipedMediaUri = isVideo ? pre68 : null;
                    }
                }
                final String speed = it4.contentId;
                // contentId holds the speed as text, for example "1.5" gives 1.5f.
                // Float.parseFloat throws on non-numeric text and on null.
                PlaybackManager2.setSpeed(Float.parseFloat(speed));
                ((SpeedChangedCallback) capture).onSpeedChanged(Float.parseFloat(speed), isVideo);
                return Unit.INSTANCE;
            }
            case 14: {
                final LPBanner lPBanner = (LPBanner) capture;
                // Moves the banner forward one page with smooth scrolling, but only while
                // auto-play is on and the pager exists.
                if (lPBanner.autoPlaying) {
                    final ViewPager pager = lPBanner.viewPager;
                    if (pager != null) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final RectF it5 = (RectF) p1;
                ((CropLayout) capture).binding.viewCrop.setCropRect(it5);
                return Unit.INSTANCE;
            }
            case 16: {
                final ArticleResult article = (ArticleResult) p1;
                Objects.toString(article);
                SystemUtils.isDebugLoggerEnabled();
                final Article data = article.getArticle();
                // A result without an article shows nothing.
                if (data != null) {
                    ((ArticleFragment) capture).showArticle(data);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final Integer num = (Integer) p1;
                final TextView textView = (TextView) capture;
                // The captured TextView may be null. The badge shows only for counts above zero,
                // for example 3 shows "3" and 0 is GONE, yet its text is still set to "0".
                if (textView != null) {
                    textView.setVisibility(num.intValue() > 0 ? 0 : 8);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(num));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final FeedbackConfigItem item = (FeedbackConfigItem) p1;
                final FormFragment formFragment = (FormFragment) capture;
                // Stores the selected config item on the form before the binding is updated from
                // it.
                formFragment.feedbackConfigItem = item;
                final video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.databinding.FragmentFeedbackFormBinding formBinding = formFragment.binding;
                final String title = item.getTitle();
                formBinding.title.setText(title);
                // Null or empty issues hide the issue area. A single issue is shown straight away
                // with no picker. Two or more show the picker list.
                if (item.getIssues() != null && !item.getIssues().isEmpty()) {
                    if (item.getIssues().size() == 1) {
                        formFragment.binding.issuesContainer.setVisibility(8);
                        formFragment.showIssue((FeedbackConfigIssue) item.getIssues().get(0));
                    } else {
                        formFragment.binding.issuesContainer.setVisibility(0);
                        final String hint = formFragment.getString(R.string.feedback_select_your_issue);
                        // The label is built from the hint with red colour and two true flags
                        // passed to buildFieldLabel.
                        final CharSequence styledHint = MediaUtils.buildFieldLabel(hint, android.graphics.Color.RED, true, true);
                        formFragment.binding.issuesTitle.setText(styledHint);
                        formFragment.binding.issues.setVisibility(0);
                        final FeedbackIssueListAdapter issueAdapter = formFragment.issueAdapter;
                        // The adapter's items are replaced, and its selection is reset to -1 so
                        // that no issue is pre-selected.
                        issueAdapter.items = item.getIssues();
                        issueAdapter.notifyDataSetChanged();
                        issueAdapter.selectedPosition = -1;
                        issueAdapter.notifyDataSetChanged();
                        issueAdapter.notifyDataSetChanged();
                    }
                } else {
                    formFragment.binding.issuesContainer.setVisibility(8);
                }
                // The detail event is tracked only while the fragment has a context; a detached
                // fragment skips tracking but still shows content.
                final Context pre33 = formFragment.getContext();
                if (pre33 != null) {
                    final FeedbackTracker feedbackTracker = FeedbackTracker.Companion.getInstance(pre33);
                    final String detailTitle = item.getTitle();
                    final String id = item.getId();
                    final EventTracker tracker = feedbackTracker.mTracker;
                    final AnalyticsEvent builder = new AnalyticsEvent();
                    builder.setProperty(id, "content_id");
                    builder.setProperty(detailTitle, "title");
                    tracker.trackEvent("/feedback/detail", builder);
                }
                // The loading layout switches to content last, after the title, issues and
                // tracking are set.
                final LoadWrapperLayout loadWrapperLayout = formFragment.loadLayout;
                loadWrapperLayout.showContent();
                return Unit.INSTANCE;
            }
            case 19: {
                final TopArticlesResult it7 = (TopArticlesResult) p1;
                Objects.toString(it7);
                SystemUtils.isDebugLoggerEnabled();
                final QuestionsFragment questionsFragment = (QuestionsFragment) capture;
                final ArticleListFragment articleListFragment = questionsFragment.articleListFragment;
                Objects.toString(articleListFragment);
                SystemUtils.isDebugLoggerEnabled();
                final ArticleListFragment articleListFragment2 = questionsFragment.articleListFragment;
                // The top articles replace the adapter's items as a whole before the content is
                // shown.
                final List<Article> articles = it7.getTop_articles();
                final MultiTypeAdapter articleAdapter = articleListFragment2.adapter;
                articleAdapter.items = articles;
                articleAdapter.notifyDataSetChanged();
                final LoadWrapperLayout loadWrapperLayout3 = questionsFragment.loadLayout;
                loadWrapperLayout3.showContent();
                return Unit.INSTANCE;
            }
            case 20: {
                final ChangeLogs changeLogs = (ChangeLogs) p1;
                // A null result does nothing. Otherwise this syncs the change-log messages stored
                // for this device and may save a new one for the running app version.
                if (changeLogs != null) {
                    final Context context = (Context) capture;
                    final MessageViewHolder messageRepository = NewFeatureManager.messageRepository;
                    final String udid = DeviceIdUtil.getUdid(context);
                    final MessageDao messageDao = messageRepository.messageDao;
                    // Selects all stored change_log messages for this device's udid, with the two
                    // placeholders bound in order.
                    final androidx.room.RoomSQLiteQuery roomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM lp_message WHERE user_id = ? and message_type = ?", 2);
                    roomSQLiteQuery.bindString(1, udid);
                    roomSQLiteQuery.bindString(2, "change_log");
                    final androidx.room.RoomDatabase database = messageDao.database;
                    // Room's check that this blocking query does not run inside a suspending
                    // transaction; the query then runs on the calling thread.
                    database.assertNotSuspendingTransaction();
                    final Cursor query = DbUtils.query(database, roomSQLiteQuery);
                    final ArrayList currentMessageList;
                    // On a failure while reading rows, the cursor is closed and the query released
                    // before rethrowing. The same two steps follow the successful path below.
                    try {
                        final int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "user_id");
                        final int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "message_type");
                        final int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "title");
                        final int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "subtitle");
                        final int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "action");
                        final int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "has_read");
                        final int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "arrive_time");
                        final int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "is_new");
                        final int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(query, "cover_url");
                        final int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(query, "message_ui_type");
                        currentMessageList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            // Each row becomes a message: nullable text columns map null to null,
                            // and the integer flags has_read and is_new become true when non-zero.
                            final LPMessage entity = new LPMessage(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                            entity.setMessageId(query.getLong(columnIndexOrThrow3));
                            entity.setTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                            entity.setSubtitle(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                            entity.setAction(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                            entity.setHasRead(query.getInt(columnIndexOrThrow7) != 0);
                            entity.setArrivedTime(query.getLong(columnIndexOrThrow8));
                            entity.setNew(query.getInt(columnIndexOrThrow9) != 0);
                            entity.setCoverUrl(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                            entity.setMessageUiType(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                            currentMessageList.add(entity);
                        }
                    } catch (Throwable th) {
                        query.close();
                        roomSQLiteQuery.release();
                        throw th;
                    }
                    query.close();
                    roomSQLiteQuery.release();
                    final String versionName = AppVersionUtils.getVersionName(context);
                    final String changeLogVersion = HtmlEscaper.escape(versionName);
                    LPMessage existingMessage = null;
                    // Looks for a stored message whose title equals the escaped version name; a
                    // match means this version already has its message.
                    for (final Object element : currentMessageList) {
                        if (Intrinsics.areEqual(((LPMessage) element).getTitle(), HtmlEscaper.escape(versionName))) {
                            existingMessage = (LPMessage) element;
                            break;
                        }
                    }
                    final List<ChangeLog> items = changeLogs.getItems();
                    // With items present, their JSON replaces the file at the lazily resolved
                    // path. A write failure is ignored, and the in-memory pending list is still
                    // replaced with the same items.
                    if (items != null) {
                        final String changeLogsJson = new Gson().toJson(items);
                        try {
                            final File file = new File((String) NewFeatureManager.featureLazy.getValue());
                            FileUtils.writeText(file, changeLogsJson);
                        } catch (Exception ignored) {
                        }
                        final ArrayList pendingChangeLogs = NewFeatureManager.pendingFeatures;
                        pendingChangeLogs.clear();
                        pendingChangeLogs.addAll(items);
                    }
                    // no message for the current version yet: create one from its change log
                    if (existingMessage == null) {
                        final List<ChangeLog> items2 = changeLogs.getItems();
                        ChangeLog currentLog = null;
                        if (items2 != null) {
                            for (final ChangeLog candidate : items2) {
                                final String version = candidate.getVersion();
                                // Versions are compared after escaping on both sides, so a log's
                                // version must escape to the same text as the app's version name.
                                if (Intrinsics.areEqual(version != null ? HtmlEscaper.escape(version) : null, changeLogVersion)) {
                                    currentLog = candidate;
                                    break;
                                }
                            }
                        }
                        // Without a log for the running version, no message is created.
                        if (currentLog != null) {
                            currentLog.getVersion();
                            SystemUtils.isDebugLoggerEnabled();
                            final long now = System.currentTimeMillis();
                            final LPMessage changeMessage = Analytics3.createChangeLogMessage(context, now, currentLog);
                            final MessageViewHolder repository = NewFeatureManager.messageRepository;
                            // The new message is saved in a launched coroutine, so this returns
                            // before the save completes.
                            BaseViewModel2.launch((scope, continuation) -> new SaveMessageJob(repository, changeMessage).run((kotlin.coroutines.Continuation) continuation));
                        }
                    }
                    SystemUtils.isDebugLoggerEnabled();
                    return Unit.INSTANCE;
                }
                SystemUtils.isDebugLoggerEnabled();
                return Unit.INSTANCE;
            }
            case 21:
                reportEvent((ReportBuilder) p1);
                return Unit.INSTANCE;
            case 22:
                handleList((List) p1);
                return Unit.INSTANCE;
            case 23:
                handleList((List) p1);
                return Unit.INSTANCE;
            case 24: {
                final DialogScoreGuideBinding dialogScoreGuideBinding = ((ScoreGuideDialog) capture).dataBinding;
                // A recycler view with no adapter is left alone.
                final RecyclerView.Adapter adapter = dialogScoreGuideBinding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            case 25:
                onToggle(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            case 26:
                reportEvent((ReportBuilder) p1);
                return Unit.INSTANCE;
            case 27:
                handleMap((Map) p1);
                return Unit.INSTANCE;
            case 28: {
                final int position = ((Number) p1).intValue();
                final PlaylistAdapter playlistAdapter = (PlaylistAdapter) capture;
                // Only a new row inside the adapter's list is handled. For example, with
                // playingIndex 2 and five items, position 4 proceeds, while 2, -1 and 5 return
                // without change.
                if (playlistAdapter.playingIndex != position && position >= 0 && position < playlistAdapter.mediaList.size()) {
                    // Without a handler, playback is left as it is, but the rows are still redrawn
                    // and the index moves.
                    final DelegateHolder3 handler = playlistAdapter.actionHandler;
                    if (handler != null) {
                        final ArrayList dataSource = playlistAdapter.mediaList;
                        final List mPlayList = PlaybackManager2.getPlaylist();
                        final AbstractPlayListPopup popup = handler.delegate;
                        // Playback jumps straight to the index only when the playback queue has
                        // the same item at the same index. It marks that item's source as "queue",
                        // and any exception from the service is reported instead of thrown.
                        if (position >= 0 && position < mPlayList.size()
                                && Intrinsics.areEqual(dataSource.get(position), mPlayList.get(position))) {
                            ((MediaWrapper) PlaybackManager2.getPlaylist().get(position)).sourceName = "queue";
                            try {
                                PlaybackManager2.getService("playWithSavePosition").playIndex(position);
                            } catch (Exception e) {
                                PlaybackManager2.reportError(e);
                            }
                        } else {
                            // If the queues differ, the popup's selection is reset to the media
                            // that is playing now.
                            popup.updateSelection(PlaybackManager2.getCurrentMedia(), false);
                        }
                    }
                    // The old row is redrawn before playingIndex is overwritten; reversing the
                    // steps would leave the old row drawn as playing.
                    playlistAdapter.notifyItemChanged(playlistAdapter.playingIndex);
                    playlistAdapter.notifyItemChanged(position);
                    playlistAdapter.playingIndex = position;
                }
                return Unit.INSTANCE;
            }
            // Reached for any caseId not listed above and sent to onToggle, whose default branch
            // treats the boolean as a permission result.
            default:
                onToggle(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
