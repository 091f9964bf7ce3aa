/*
 * Routes clicks from list rows, dialogs, bottom sheets and fragments to their handlers through one
 * View.OnClickListener, with an integer case choosing the branch. Each instance carries a case
 * number and two untyped objects, and the chosen branch casts them to the types it expects, so the
 * three constructor values must be picked together. Several branches read the holder's bound item,
 * build a deep-link route with a Bundle of extras and optional log data, and pass it to
 * Analytics3.dispatchInterceptors. Others open bottom sheets, request permissions, send feedback
 * tickets through RxJava Observables, or post EventBus events. No state is shared between
 * instances, and every branch returns once its own work is done.
 */
package app.core;

import rx.Observable;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.tordevio.larkplayer.data.RecommendAppInfo;
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent;
import com.tordevio.larkplayer.eventbus.RefreshSongListEvent;
import com.tordevio.larkplayer.gui.dialogs.NotificationGuideDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil;
import com.tordevio.larkplayer.module.feedback.fragment.ArticleListFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.model.Article;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.CategoryKt;
import com.tordevio.larkplayer.module.feedback.model.CommentBean;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig;
import com.tordevio.larkplayer.module.feedback.model.TicketBean;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackItemViewHolder;
import com.tordevio.larkplayer.module.trending.DiscoverItemViewHolder;
import com.tordevio.larkplayer.module.trending.SongItemViewHolder;
import com.tordevio.larkplayer.module.trending.SongsComponentViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;
import com.tordevio.v4.gui.fragment.bottomsheet.OptionCustomPlaylistViewHolder;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditLandFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AddSongsViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddVideosViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeSongViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HotSearchItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LibraryViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaybackViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHistoryItemViewHolder;
import com.tordevio.v4.gui.model.HotWord;
import com.tordevio.v4.gui.model.PlaylistInfo;
import com.tordevio.v4.gui.model.RemoteComponent;
import com.tordevio.v4.gui.model.RemoteContent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One instance is made per click site. Its own fields are final, so the listener can stay attached
 * and be reused across clicks as long as target and argument still suit the branch.
 */
public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is never checked against target and argument, so a
     * mismatched pair throws ClassCastException on the first click rather than at construction.
     */
    public final int caseId;
    /**
     * First object handed to the branch, most often a view holder, adapter or fragment. Case 25
     * reverses the usual order and puts the Context here, and the default branch expects a
     * Snackbar.
     */
    public final Object target;
    /**
     * Second object, for holder-based branches usually the Context used for navigation, and
     * otherwise a dialog, binding, media item or the wrapped listener of the default branch. Case
     * 21 never reads it.
     */
    public final Object argument;

    /**
     * Stores the three values as given, with no cast or null check here.
     */
    public ClickDispatcher5(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Any caseId outside 0 to 26, negatives included, falls into default, which expects a
        // Snackbar and a View.OnClickListener.
        switch (caseId) {
            // Case 0 handles the notification guide. The target must be a FragmentActivity and the
            // argument the guide dialog.
            case 0: {
                FragmentActivity activity = (FragmentActivity) target;
                NotificationGuideDialog dialog = (NotificationGuideDialog) argument;
                if (ActivityUtils.openNotificationSettings(activity)) {
                    // dismiss() is called only when opening the notification settings succeeded. The
                    // click is reported either way.
                    dialog.dismiss();
                }

                // The filler receives the event after its category and action are set and may add
                // dialog-specific fields. report() sends the event only after that.
                GuideEventConfigurer eventFiller = new GuideEventConfigurer(dialog, 1);
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "Click";
                event.setAction("notification_permission_guide_click");
                eventFiller.invoke(event);
                event.report();
                SystemUtils.logDebug();
                return;
            }
            // Case 1 handles the overlay permission. The argument is a no-argument callback.
            case 1: {
                Activity activity = (Activity) target;
                NoArgFunction requestPer = (NoArgFunction) argument;
                // The permission is requested before the callback runs. The bottom dialog, if one
                // is still held, is dismissed after it.
                DrawOverPermissionUtil.INSTANCE.requestOverlayPermission(activity);
                requestPer.invoke();
                // The bottom dialog is read from a static field on DrawOverPermissionUtil. When it
                // is null the dismiss call is skipped.
                BaseDialog pendingDialog = DrawOverPermissionUtil.bottomPermissionDialog;
                if (pendingDialog != null) {
                    DrawOverPermissionUtil.dismissBottomDialog(activity, pendingDialog);
                }
                return;
            }
            // Case 2 moves the single selection in the issue list. A tap on the row that is
            // already selected does nothing, so it neither refreshes the rows nor shows the issue
            // again.
            case 2: {
                FeedbackIssueListAdapter adapter = (FeedbackIssueListAdapter) target;
                IssueViewHolder holder = (IssueViewHolder) argument;
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    int oldPos = adapter.selectedPosition;
                    // Example: with the selection at 2, a tap on row 5 sets oldPos to 2 and
                    // selectedPosition to 5, and rows 5 and 2 are named after the full refresh.
                    // From the initial -1 only the new row is named.
                    adapter.selectedPosition = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    if (oldPos != -1) {
                        adapter.notifyItemChanged(oldPos);
                    }

                    // The issue is looked up at the new position. When items is null, the lookup
                    // gives null or no listener is set, the selection still moves but no issue is
                    // shown.
                    List issues = adapter.items;
                    if (issues != null) {
                        FeedbackConfigIssue issue = (FeedbackConfigIssue) CollectionHelpers.getOrNull(adapter.selectedPosition, issues);
                        if (issue != null) {
                            FormFragmentHolder listener = (FormFragmentHolder) adapter.issueClickListener;
                            if (listener != null) {
                                listener.fragment.showIssue(issue);
                            }
                        }
                    }
                }
                return;
            }
            // Case 3 opens a help article from the list. A holder with no article ignores the
            // click.
            case 3: {
                ArticleViewHolder holder = (ArticleViewHolder) target;
                ArticleListFragment fragment = (ArticleListFragment) argument;
                Article article = holder.article;
                if (article != null) {
                    // The keyboard is hidden using the clicked view before the article opens. The
                    // fragment's own from value is passed along as the entry point.
                    ViewUtils.hideKeyboard(v);
                    fragment.openArticle(article, fragment.from);
                }
                return;
            }
            // Case 4 submits the feedback form. For non-blank input it shows a toast when offline,
            // adds a comment to an existing ticket in reply mode, or creates a new ticket
            // otherwise. Null or blank input only reveals the detail tip.
            case 4: {
                FeedbackHomeFragment fragment = (FeedbackHomeFragment) target;
                HomeFragmentBinding binding = (HomeFragmentBinding) argument;
                // The blank check reads the fragment's own binding, while reply mode later takes
                // the text from the binding passed as argument. Both must refer to the same form
                // for the check to cover the text that is sent.
                Editable text = fragment.binding.questionInput.getText();
                if (text != null && !StringUtils.isBlank(text)) {
                    if (!NetworkStateHelper.isNetworkConnected(AppGlobals.appContext)) {
                        ToastUtils.show(R.string.network_check_tips_feedback);
                    } else if (fragment.getFromReply()) {
                        // Adds a comment to an existing ticket.
                        String ticketId = fragment.getTicketId();
                        boolean solved = fragment.getTicketUnread();
                        String comment = binding.questionInput.getText().toString();
                        // Uploaded file values become the attachment list. An empty map gives an
                        // empty array rather than null.
                        String[] uploads = fragment.getFilePicker().uploadedFiles.isEmpty() ? new String[0]
                                : (String[]) fragment.getFilePicker().uploadedFiles.values().toArray(new String[0]);
                        Context context = fragment.requireContext();
                        // Action codes 4 and 5 select the fragment's success and error handlers.
                        // Both are built before the check below, so a null ticket id or an empty
                        // comment creates them but sends nothing.
                        FeedbackHomeAction onSuccess = new FeedbackHomeAction(fragment, 4);
                        FeedbackHomeAction onError = new FeedbackHomeAction(fragment, 5);
                        if (ticketId != null && comment.length() != 0) {
                            // The custom field holds the fixed id and the string "false". The same
                            // field object goes into the request and into the cached ticket below,
                            // so both carry the same value.
                            ZendeskPayload.CustomField field = new ZendeskPayload.CustomField(33597820227347L, "false");
                            // ticketId must be a decimal number. Long.parseLong throws
                            // NumberFormatException otherwise, before any cache change or request.
                            Long parsedId = Long.parseLong(ticketId);
                            ArrayList customFields = kotlin.collections.CollectionsKt.arrayListOf(new ZendeskPayload.CustomField[]{field});
                            String body = FeedbackHelper.buildFeedbackContent(context, comment);
                            Long userId = FeedbackHelper.lastTicketId;
                            CommentBean commentBean = new CommentBean(body, uploads, userId);
                            // This stays null unless the ticket was opened as unread.
                            Long solvedFlag = solved ? Long.valueOf(33082755528595L) : null;
                            // Only the id, custom fields, comment and flag are set, and every
                            // other position is null.
                            TicketBean ticket = new TicketBean(null, parsedId, null, null, null, null, null, null, null,
                                    customFields, commentBean, solvedFlag);

                            // Keep the locally cached copy of the ticket in sync.
                            Iterable tickets = FeedbackHelper.cachedTickets;
                            // Matching compares text, so the id "42" matches a cached ticket whose
                            // id is 42L, and a cached ticket with a null id never matches. The
                            // cached copy changes before the request is sent, so it is updated
                            // whether or not the request later succeeds.
                            if (tickets != null) {
                                TicketBean cached = null;
                                for (Object item : tickets) {
                                    Long id = ((TicketBean) item).getId();
                                    if (ticketId.equals(id != null ? id.toString() : null)) {
                                        cached = (TicketBean) item;
                                        break;
                                    }
                                }

                                if (cached != null) {
                                    cached.updateOrInertCustomFieldValue(field.id, field.value);
                                }
                            }

                            // Nothing is sent until subscribe, which also binds the success and
                            // error paths.
                            Observable request = FeedbackHelper.updateTicket(context, ticket);
                            FeedbackCallback callback = new FeedbackCallback(onSuccess, 1);
                            // onSuccess runs through ConsumerAdapter and onError through
                            // ActionDispatcher.
                            request.subscribe(new ConsumerAdapter(4, callback), new ActionDispatcher(2, onError));
                        }
                    } else {
                        // A missing key reads as 0, which the check below treats as no earlier
                        // submission.
                        long lastTime = ((PrefsEditor) AppPrefs.getPrefs()).getLong("key_last_feedback_time", 0L);
                        // Rejects a new submission within three minutes of the last one.
                        if (lastTime > 0L && System.currentTimeMillis() > lastTime
                                && System.currentTimeMillis() - lastTime < 180000L) {
                            // Example: with the last submission at 1,000,000 ms and the clock at
                            // 1,100,000, the gap of 100,000 is under 180,000 and this toast shows.
                            // At 1,200,000 the gap is 200,000 and submission continues. If the
                            // clock reads earlier than the stored time, the middle test fails and
                            // the limit is skipped.
                            ToastUtils.show(R.string.feedback_frequently_tips);
                        } else {
                            // When the fragment has no activity, the click does nothing.
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                FeedbackState state = fragment.getViewModel();
                                Map uploadMap = fragment.getFilePicker().uploadedFiles;
                                boolean replyMode = fragment.getFromReply();
                                FeedbackSetup setup = new FeedbackSetup(fragment, 3);
                                FeedbackTracker.setup(activity);
                                // ReportLambda adds reply-mode and state data to the event and
                                // returns an AnalyticsEvent, which is reported at once. The submit
                                // click is therefore logged before any content check, and rejected
                                // attempts are counted too.
                                ReportLambda report = new ReportLambda(replyMode, state, 0);
                                AnalyticsEvent event = new AnalyticsEvent();
                                event.category = "Feedback";
                                event.setAction("click_submit");
                                event.setProperty("feedback_fill", "position_source");
                                ((AnalyticsEvent) report.invoke(event)).report();
                                // setup fills this object, which must happen before
                                // onCategoryMissing, onSubmitStart and onContentEmpty are read
                                // below. Any field it leaves null is skipped.
                                SubmitCallbacks callbacks = new SubmitCallbacks();
                                setup.invoke(callbacks);
                                LiveData content = state.content;
                                // This second check reads the view model's content LiveData, not
                                // the input field checked above, so the two can disagree. A null
                                // or blank value goes to onContentEmpty instead.
                                CharSequence contentText = (CharSequence) content.getValue();
                                if (contentText != null && !StringUtils.isBlank(contentText)) {
                                    // onCategoryMissing gets one chance to set the category
                                    // synchronously. The field is read again afterwards, and if it
                                    // is still null the branch returns without calling
                                    // onSubmitStart.
                                    if (state.selectedCategory == null) {
                                        kotlin.jvm.functions.Function0 onCategoryMissing = callbacks.onCategoryMissing;
                                        if (onCategoryMissing != null) {
                                            onCategoryMissing.invoke();
                                        }

                                        if (state.selectedCategory == null) {
                                            return;
                                        }
                                    }

                                    kotlin.jvm.functions.Function0 onSubmitStart = callbacks.onSubmitStart;
                                    if (onSubmitStart != null) {
                                        onSubmitStart.invoke();
                                    }

                                    LiveData emailData = state.email;
                                    String email = (String) emailData.getValue();
                                    String contact;
                                    if (TextUtils.isEmpty(email)
                                            || !email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                                        contact = PorterDuffConverter.DEFAULT_TEXT;
                                    } else {
                                        contact = (String) emailData.getValue();
                                    }

                                    CategoryItem category = state.selectedCategory;
                                    // Holds a single element, the selected category's tag.
                                    String[] tags = category != null ? new String[]{category.getTag()} : null;
                                    String[] uploads = uploadMap.isEmpty() ? new String[0]
                                            : (String[]) uploadMap.values().toArray(new String[0]);
                                    // Missing content gives an empty description rather than null.
                                    String description = "";
                                    String contentValue = (String) content.getValue();
                                    if (contentValue != null) {
                                        description = contentValue;
                                    }

                                    CategoryItem selected = state.selectedCategory;
                                    // For an ad category, the selected ad issue from the remote
                                    // config is appended to the builder made from the description.
                                    // With no config or no issue, "" is appended and the text
                                    // stays as the builder made it.
                                    if (selected != null && selected.isAd()) {
                                        StringBuilder builder = HashUtils.newBuilder(description);
                                        String adIssue = null;
                                        RemoteFeedbackConfig config = RemoteFeedbackConfig.Companion.getConfig();
                                        if (config != null) {
                                            adIssue = CategoryKt.getSelectAdIssue(config);
                                        }
                                        description = builder.append(adIssue != null ? adIssue : "").toString();
                                    }

                                    ZendeskPayload payload = FeedbackHelper.buildZendeskPayload(activity,
                                            contact == null ? PorterDuffConverter.DEFAULT_TEXT : contact, description,
                                            state.issueType, tags, uploads);
                                    uploadMap.size();
                                    // The ticket goes out only on subscribe. Results go through
                                    // ConsumerAdapter with code 12 and errors through
                                    // ResultCallback5, and both reach handlers that hold the state
                                    // and callbacks.
                                    Observable request = FeedbackHelper.submitTicket(activity, payload);
                                    FeedbackHomeAction2 onResult = new FeedbackHomeAction2(13, state, callbacks);
                                    request.subscribe(new ConsumerAdapter(12, onResult), new ResultCallback5(2, state, callbacks));
                                } else {
                                    kotlin.jvm.functions.Function0 onContentEmpty = callbacks.onContentEmpty;
                                    if (onContentEmpty != null) {
                                        onContentEmpty.invoke();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached only for null or blank input. Nothing here hides the tip again when
                    // valid text is later sent.
                    fragment.binding.detailTip.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Case 5 opens a ticket's detail page from the feedback list. The argument is the
            // Context used for navigation.
            case 5: {
                FeedbackItemViewHolder holder = (FeedbackItemViewHolder) target;
                Context context = (Context) argument;
                TicketBean ticket = (TicketBean) holder.item;
                if (ticket != null) {
                    View point = holder.getBinding().coverImage;
                    // The cover image is hidden and the view time is recorded before the route is
                    // built. The row therefore changes even if no interceptor handles the route.
                    point.setVisibility(View.GONE);
                    Long id = ticket.getId();
                    FeedbackHelper.updateViewTime(AppGlobals.appContext, id != null ? id.toString() : null);
                    Long currentId = ticket.getId();
                    String ticketId = currentId != null ? currentId.toString() : null;
                    // A null ticket id becomes "" for the route and the log, while updateViewTime
                    // above receives null.
                    if (ticketId == null) {
                        ticketId = "";
                    }

                    EventParamsBuilder route = ViewUtils.buildDeepLink("larkplayer://feedback/detail");
                    Bundle params = new Bundle();
                    params.putBoolean("mini_player_key", false);
                    params.putString("ticket_id", ticketId);
                    // First tag that maps to a known category.
                    CategoryItem category = null;
                    // Example: with tags ["x", "y"] where only "y" maps to a category, y's
                    // category is used. When nothing matches or tags is null, ticket_tags is put
                    // as null.
                    Iterable tags = ticket.getTags();
                    if (tags != null) {
                        for (Object tag : tags) {
                            category = FeedbackHelper.findCategory((String) tag);
                            if (category != null) {
                                break;
                            }
                        }
                    }

                    params.putString("ticket_tags", category != null ? category.getTag() : null);
                    params.putBoolean("ticket_unread", ticket.isUnread());
                    // The detail page is told not to record the view time, since this branch
                    // already did so above.
                    params.putBoolean("need_update_view_time", false);
                    route.extraBundle = params;
                    // The route and its Bundle pass through the interceptors with the Context. The
                    // click is logged afterwards, with the ticket id as content_id.
                    Analytics3.dispatchInterceptors(context, new EventParams(route));
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Feedback";
                    StringFormats.reportWithProperty(event, "myfeedback_detail_click", ticketId, "content_id");
                }
                return;
            }
            // Case 6 opens a discover site. ClearSearchHistoryEvent is posted on every click, even
            // when the item is null or its action is blank.
            case 6: {
                DiscoverItemViewHolder holder = (DiscoverItemViewHolder) target;
                Context context = (Context) argument;
                EventBus.getDefault().post(new ClearSearchHistoryEvent());
                RecommendAppInfo appInfo = (RecommendAppInfo) holder.item;
                if (appInfo != null && !StringUtils.isBlank(appInfo.getAction())) {
                    // A matching scheme navigates to its route. It does not log.
                    if (Analytics3.isLarkScheme(appInfo.getAction(), true)) {
                        Analytics3.dispatchInterceptors(context, new EventParams(ViewUtils.buildDeepLink(appInfo.getAction())));
                    } else {
                        // route stays null in the installed-app branch, which logs
                        // click_speed_dial and opens the app itself. Only the web branch reaches
                        // the dispatch below.
                        EventParamsBuilder route = null;
                        String packageName = appInfo.getPackageName();
                        if (packageName != null && packageName.length() > 0
                                && PackageUtils.isAppInstalled(context, appInfo.getPackageName())) {
                            DispatchLambda3 eventFiller = new DispatchLambda3(26, holder);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "Click";
                            event.setAction("click_speed_dial");
                            eventFiller.invoke(event);
                            event.report();
                            NavigationUtils.openViewIntent(context, appInfo.getPackageName(), appInfo.getAction());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", appInfo.getAction() + "?lp_and_widget=4");
                            bundle.putBoolean("arg_key_should_hide_toolbar", false);
                            route = ViewUtils.buildDeepLink("larkplayer://h5/normal");
                            route.extraBundle = bundle;
                        }

                        if (route != null) {
                            appInfo.getAction();
                            appInfo.getPositionSource();
                            SystemUtils.logDebug();
                            Pair2[] pairs = new Pair2[3];
                            pairs[0] = new Pair2("event_url", appInfo.getAction());
                            // Positions are 1-based, so adapter position 0 is logged as 1.
                            Integer position = holder.getAdapterPosition() + 1;
                            pairs[1] = new Pair2("position", position);
                            pairs[2] = new Pair2("position_source", appInfo.getPositionSource());
                            LinkedHashMap props = MapUtils3.linkedMapOf(pairs);
                            // The pairs keep their insertion order in the LinkedHashMap. They ride
                            // on the route as session info for a sites_click event under the
                            // Search category.
                            route.sessionInfo = new LogParams("Search", "sites_click", props);
                            Analytics3.dispatchInterceptors(context, new EventParams(route));
                        }
                    }
                }
                return;
            }
            // Case 7 opens a song's bottom sheet. The Context must be an AppCompatActivity,
            // otherwise the click does nothing.
            case 7: {
                SongItemViewHolder holder = (SongItemViewHolder) target;
                Context context = (Context) argument;
                MediaWrapper media = (MediaWrapper) holder.item;
                if (media != null && context instanceof AppCompatActivity) {
                    Object extra = holder.getExtra();
                    PlaylistFetchAction playlistExtra;
                    if (extra instanceof PlaylistFetchAction) {
                        playlistExtra = (PlaylistFetchAction) extra;
                    } else {
                        playlistExtra = null;
                    }

                    PlaylistInfo playlistInfo;
                    String playlistName;
                    if (playlistExtra != null && (playlistInfo = playlistExtra.playlistInfo) != null) {
                        playlistName = playlistInfo.getPlaylistName();
                    } else {
                        playlistName = null;
                    }

                    AppCompatActivity activity = (AppCompatActivity) context;
                    String source = holder.getSource();
                    // A playlist name is passed only when the holder's source counts as a playlist
                    // source and the extra is a PlaylistFetchAction carrying playlist info. In
                    // every other case it is null.
                    String name = PlaybackSettings.isPlaylistSource(holder.getSource()) ? playlistName : null;
                    new SongBottomSheetHelper(activity, media, source, name, null, 16).showBottomSheet();
                }
                return;
            }
            // Case 8 opens the first chart playlist that holds songs. When findContentWithSongs
            // returns null, the click does nothing.
            case 8: {
                SongsComponentViewHolder holder = (SongsComponentViewHolder) target;
                Context context = (Context) argument;
                RemoteContent content = SongsComponentViewHolder.findContentWithSongs((RemoteComponent) holder.item);
                if (content != null) {
                    Object extra = holder.getExtra();
                    BannerExtra bannerExtra = extra instanceof BannerExtra ? (BannerExtra) extra : null;
                    String label;
                    // The label comes from the BannerExtra's sourceTag and is "" when there is no
                    // such extra or tag.
                    if (bannerExtra == null || (label = bannerExtra.sourceTag) == null) {
                        label = "";
                    }

                    String source = holder.getSource();
                    // Log params are built even when the action is null, but they are used only
                    // when a route is dispatched. The source string is built twice from the same
                    // inputs, once for the log and once under key_source, and the position is
                    // 1-based text such as "1" for the first row.
                    LogParams logParams = ClickLogger.buildLogParams(content,
                            SourceHelper.buildSource(source, "CHART_PLAYLIST", content.getAction()), "leaderboard",
                            String.valueOf(holder.getAdapterPosition() + 1), label);
                    String action = content.getAction();
                    if (action != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_source",
                                SourceHelper.buildSource(holder.getSource(), "CHART_PLAYLIST", content.getAction()));
                        EventParamsBuilder route = ViewUtils.buildDeepLink(action);
                        route.extraBundle = bundle;
                        route.sessionInfo = logParams;
                        Analytics3.dispatchInterceptors(context, new EventParams(route));
                    }
                }
                return;
            }
            // Case 9 opens a video folder from the folder adapter. The adapter's own context is
            // used, not the clicked view's.
            case 9: {
                MediaFolderAdapter adapter = (MediaFolderAdapter) target;
                MediaFolderItem folderItem = (MediaFolderItem) argument;
                // getCanonicalPath can throw IOException. The catch logs it along with any error
                // from either call, and if opening fails the playlist log is skipped.
                try {
                    NavigationUtils.openVideoFolder(adapter.context, folderItem.name, folderItem.file.getCanonicalPath(), false,
                            folderItem.num, -1, null, null);
                    Analytics3.logPlaylistWithCallback("click_playlist", "video_folders", null, folderItem.name, folderItem.num,
                            "normal", null, null);
                } catch (Exception e) {
                    SystemUtils.logException(e);
                }
                return;
            }
            // Case 10 hands the media item in the argument to the panel delegate.
            case 10: {
                OpePanelDelegate delegate = (OpePanelDelegate) target;
                MediaWrapper media = (MediaWrapper) argument;
                delegate.openMedia(media);
                return;
            }
            case 11: {
                PrivacyVideoViewHolder holder = (PrivacyVideoViewHolder) target;
                Context context = (Context) argument;
                MediaWrapper item = (MediaWrapper) holder.item;
                if (item != null) {
                    // Status 1 goes through the safe-box check before playing with a
                    // PrivacyVideoHandler, and status 2 posts an event carrying the item's uri
                    // string. Any other value, including 0, is a normal item click.
                    int fileState = item.playErrorStatus;
                    if (fileState != 1) {
                        if (fileState != 2) {
                            holder.onItemClick(item);
                        } else {
                            String uri = item.getUri().toString();
                            SystemUtils.postEvent(new PlayFileNotExistClickEvent(uri));
                        }
                    } else {
                        MediaWrapperUtils.checkSafeBoxAndPlay(context, item, "list", new PrivacyVideoHandler(holder, item, 0));
                    }
                }
                return;
            }
            case 12: {
                // Case 12: the target is the sheet item and the argument the sheet that shows it.
                SheetItemBean bottomItem = (SheetItemBean) target;
                BottomSheetFragment sheet = (BottomSheetFragment) argument;
                // The item's action runs before the sheet's dismiss().
                bottomItem.action.invoke();
                sheet.dismiss();
                return;
            }
            case 13: {
                PlayingListFragment fragment = (PlayingListFragment) target;
                View root = (View) argument;
                // The confirmation is built only when an activity is found that is neither
                // finishing nor destroyed, so no dialog is created for a closing window.
                Activity activity = AppUtils3.findActivity(fragment.getActivity());
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Context context = root.getContext();
                    new AlertDialog.Builder(context)
                            .setView(R.layout.alert_dialog_base)
                            .setMessage(R.string.playing_list_clear_message)
                            .setPositiveButton(R.string.clear, new DialogClickListener4(14))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                return;
            }
            case 14: {
                // Case 14 removes one entry from the playing list. The target must be a
                // PlayingListAdapter, used through its BaseListAdapter type.
                BaseListAdapter adapter = (PlayingListAdapter) target;
                MediaWrapper current = (MediaWrapper) argument;
                // indexOf matches by equals and gives -1 when the item is absent, in which case
                // nothing happens.
                int index = adapter.items.indexOf(current);
                if (index >= 0) {
                    try {
                        // The playback service removes the entry first. A failure is passed to
                        // handleError, and the adapter list is still shortened afterwards.
                        PlaybackManager2.getService("removePosition").removeAt(index);
                    } catch (Exception e) {
                        PlaybackManager2.handleError(e);
                    }

                    // A fresh copy is submitted instead of editing adapter.items in place. For
                    // example, [A, B, C] with current B gives index 1 and submits [A, C].
                    ArrayList list = new ArrayList<>();
                    list.addAll(adapter.items);
                    list.remove(index);
                    adapter.submitList(list, false);
                    // The refresh event is posted only while the queue still has items, so
                    // removing the last entry posts nothing.
                    if (!PlaybackManager2.isPlayQueueEmpty()) {
                        SystemUtils.postEvent(new RefreshSongListEvent());
                    }
                }
                return;
            }
            case 15: {
                OptionCustomPlaylistViewHolder holder = (OptionCustomPlaylistViewHolder) target;
                OptionContent content = (OptionContent) argument;
                Object extra = holder.getExtra();
                // The click is forwarded only when the extra is an OptionContentExtra whose
                // operation is set. Otherwise it is ignored.
                OptionContentExtra tag = extra instanceof OptionContentExtra ? (OptionContentExtra) extra : null;
                if (tag != null) {
                    OptionListener listener = tag.operation;
                    if (listener != null) {
                        holder.getBindingAdapterPosition();
                        listener.onOptionClick(content);
                    }
                }
                return;
            }
            case 16: {
                VideoInfoEditFragment fragment = (VideoInfoEditFragment) target;
                MediaWrapper media = (MediaWrapper) argument;
                // The save starts through AppUtils4.launchCoroutine in the fragment's scope from
                // LifecycleUtils. The lambda hands the fragment, the media item and the
                // continuation to VideoInfoSaver.
                AppUtils4.launchCoroutine(LifecycleUtils.getLifecycleScope(fragment), null, 0,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> VideoInfoSaverKt.VideoInfoSaver(fragment, media, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            }
            case 17: {
                VideoInfoEditLandFragment fragment = (VideoInfoEditLandFragment) target;
                MediaWrapper media = (MediaWrapper) argument;
                // This follows the same pattern for the landscape editor, except that each run of
                // the lambda creates a new VideoInfoSaveTask and invokes it with the continuation.
                AppUtils4.launchCoroutine(LifecycleUtils.getLifecycleScope(fragment), null, 0,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> new VideoInfoSaveTask(fragment, media).invoke((kotlin.coroutines.Continuation) continuation), 3);
                return;
            }
            case 18: {
                AddSongsViewHolder holder = (AddSongsViewHolder) target;
                Context context = (Context) argument;
                PlaylistInfo playlist = (PlaylistInfo) holder.item;
                if (playlist != null) {
                    String source = holder.getSource();
                    String playlistName = playlist.getPlaylistName();
                    // A null count becomes 0, so a playlist with no count opens the add-songs page
                    // with 0.
                    Integer songsCount = playlist.getSongsCount();
                    NavigationUtils.openAddSongs(context, source, "playlist_detail", playlistName,
                            songsCount != null ? songsCount.intValue() : 0);
                }
                return;
            }
            case 19: {
                AddVideosViewHolder holder = (AddVideosViewHolder) target;
                Context context = (Context) argument;
                PlaylistInfo playlist = (PlaylistInfo) holder.item;
                if (playlist != null) {
                    String source = holder.getSource();
                    String playlistName = playlist.getPlaylistName();
                    // This matches case 18 but opens the add-videos page. The count still comes
                    // from getSongsCount, with null read as 0.
                    Integer songsCount = playlist.getSongsCount();
                    NavigationUtils.openAddVideos(context, source, "playlist_detail", playlistName,
                            songsCount != null ? songsCount.intValue() : 0);
                }
                return;
            }
            case 20: {
                AudioViewHolder holder = (AudioViewHolder) target;
                Context context = (Context) argument;
                // The search history event is posted before the null and activity checks, so it
                // goes out on every click.
                EventBus.getDefault().post(new ClearSearchHistoryEvent());
                MediaWrapper media = (MediaWrapper) holder.item;
                if (media != null && context instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    String source = holder.getSource();
                    // TaskAction code 14 is bound to this holder and media item and given to the
                    // sheet as its action.
                    TaskAction onAction = new TaskAction(14, holder, media);
                    new SongBottomSheetHelper(activity, media, source, null, onAction, 8).showBottomSheet();
                }
                return;
            }
            case 21: {
                HomeSongViewHolder holder = (HomeSongViewHolder) target;
                holder.getBinding().getClass();
                return;
            }
            case 22: {
                HotSearchItemViewHolder holder = (HotSearchItemViewHolder) target;
                Context context = (Context) argument;
                HotWord word = (HotWord) holder.item;
                if (word != null) {
                    Bundle params = new Bundle();
                    // Actions whose host is "main" get only key_source and is_finish. All others
                    // get the query origin and search_from, which is null unless the extra is a
                    // String.
                    if ("main".equals(Analytics3.getUrlHost(word.getAction()))) {
                        params.putString("key_source", "hot_search");
                        params.putBoolean("is_finish", true);
                    } else {
                        params.putString("key_source", "hot_search");
                        params.putString("query_from", "hot_word");
                        Object extra = holder.getExtra();
                        String searchFrom = extra instanceof String ? (String) extra : null;
                        params.putString("search_from", searchFrom);
                    }

                    // The search URL is always built from the percent-encoded word name, so "lo
                    // fi" gives "query=lo%20fi". It becomes the route only when the action is null
                    // or blank, but it is always handed to DispatchLambda as userInfo along with
                    // the params.
                    String searchUrl = "larkplayer://search/search_pager?query=" + Uri.encode(word.getName());
                    String action = word.getAction();
                    EventParamsBuilder route = ViewUtils.buildDeepLink(
                            action != null && !StringUtils.isBlank(action) ? word.getAction() : searchUrl);
                    route.extraBundle = params;
                    route.userInfo = new DispatchLambda(context, searchUrl, params);
                    Analytics3.dispatchInterceptors(context, new EventParams(route));
                }
                return;
            }
            case 23: {
                LibraryViewHolder holder = (LibraryViewHolder) target;
                Context context = (Context) argument;
                // With the permission granted, the branch only reads the binding. Without it,
                // media permission is requested with source "home" when the Context is a
                // FragmentActivity, and any other Context does nothing.
                if (AppUtils4.isPermissionGranted()) {
                    holder.getBinding().getClass();
                } else {
                    FragmentActivity activity = null;
                    if (context instanceof FragmentActivity) {
                        activity = (FragmentActivity) context;
                    }

                    if (activity != null) {
                        holder.getExtra();
                        Checks.requestMediaPermission(activity, "home");
                    }
                }
                return;
            }
            case 24: {
                LocalVideoViewHolder holder = (LocalVideoViewHolder) target;
                Context context = (Context) argument;
                EventBus.getDefault().post(new ClearSearchHistoryEvent());
                MediaWrapper media = (MediaWrapper) holder.item;
                // A FragmentActivity is required. The menu receives the holder's current adapter
                // position, which is read at click time.
                if (media != null && context instanceof FragmentActivity) {
                    int position = holder.getAdapterPosition();
                    FragmentActivity activity = (FragmentActivity) context;
                    String source = holder.getSource();
                    new VideoMoreMenu(media, position, activity, source, null).showBottomSheet();
                }
                return;
            }
            case 25: {
                // Here the Context is the target and the holder the argument, the reverse of the
                // other holder branches. Work happens only when the permission is missing, and the
                // holder's own source is used.
                Context context = (Context) target;
                PlaybackViewHolder holder = (PlaybackViewHolder) argument;
                if (!AppUtils4.isPermissionGranted()) {
                    FragmentActivity activity = null;
                    if (context instanceof FragmentActivity) {
                        activity = (FragmentActivity) context;
                    }

                    if (activity != null) {
                        holder.getExtra();
                        Checks.requestMediaPermission(activity, holder.getSource());
                    }
                }
                return;
            }
            case 26: {
                SearchHistoryItemViewHolder holder = (SearchHistoryItemViewHolder) target;
                Context context = (Context) argument;
                String keyword = (String) holder.item;
                if (keyword != null) {
                    Object extra = holder.getExtra();
                    String searchFrom = extra instanceof String ? (String) extra : null;
                    // When the extra is not a String, the search origin defaults to "Music".
                    if (searchFrom == null) {
                        searchFrom = "Music";
                    }

                    // A route is built only when handleHintSearch returns false.
                    if (!SearchKt.handleHintSearch(context, keyword, "search_history", searchFrom)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_source", "hot_search");
                        bundle.putString("query_from", "search_history");
                        bundle.putString("search_from", searchFrom);
                        bundle.putInt("index", holder.getAdapterPosition() + 1);
                        EventParamsBuilder route = ViewUtils.buildDeepLink("larkplayer://search/search_pager?query=".concat(Uri.encode(keyword)));
                        route.extraBundle = bundle;
                        Analytics3.dispatchInterceptors(context, new EventParams(route));
                    }
                }
                return;
            }
            default: {
                com.google.android.material.snackbar.Snackbar host = (com.google.android.material.snackbar.Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) argument;
                // The wrapped listener runs first with the clicked view, and then the Snackbar is
                // dismissed with code 1. If the listener throws, the dismiss call is never
                // reached.
                listener.onClick(v);
                com.google.android.material.snackbar.BaseTransientBottomBarAccess.dispatchDismiss(host, 1);
                return;
            }
        }
    }
}
