/*
 * Shows a locally scheduled push notification built from a LocalNotificationData payload.
 * showNotification takes one of two paths, chosen by a permission check. The first path is a
 * storage strategy with fixed text. The second searches the payload's strategies for a matching
 * media item, whose title, artists, album and playlist name fill the text templates. Both paths
 * store the chosen Strategy in a field, and the media path also stores the MediaWrapper.
 * createExtraData, reportShow and buildAndPost read these fields later, so they reflect the last
 * showNotification call. Dropped notifications are reported with a reason string.
 */
package app.core;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.tordevio.larkplayer.feature.fcm.model.Filter;
import com.tordevio.larkplayer.feature.fcm.model.LocalNotificationData;
import com.tordevio.larkplayer.feature.fcm.model.PayloadExtraDataBase;
import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.glide.AudioCover;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class LocalPushNotification extends BasePushHandler
{
    /**
     * Set as soon as the matched media key resolves in the session cache, even if no strategy or
     * playlist name is found afterwards. It stays null on the storage path.
     */
    public MediaWrapper mediaWrapper;
    /**
     * The strategy chosen for display. buildAndPost reads it for the icon, the cover and the
     * type_id content source, and reportShow reads it for the event extras.
     */
    public Strategy strategy;
    
    public LocalPushNotification(final Context context, final PushMessage pushMessage) {
        super(context, pushMessage);
    }
    
    @Override
    public final boolean showNotification() {
        SystemUtils.isDebugLoggerEnabled();
        final PayloadExtraDataBase payloadData = this.getPushInfo().payloadData;
        final boolean b = payloadData instanceof LocalNotificationData;
        String body = null;
        LocalNotificationData localNotificationData;
        if (b) {
            localNotificationData = (LocalNotificationData)payloadData;
        }
        else {
            localNotificationData = null;
        }
        boolean shown = false;
        // Any payload other than LocalNotificationData leaves nothing to show, so the call returns
        // false.
        if (localNotificationData == null) {
            return false;
        }
        // A false result from checkAndRunPermissionCallback selects the storage-strategy path
        // below. A true result falls through to media matching.
        if (!AppUtils4.checkAndRunPermissionCallback()) {
            SystemUtils.isDebugLoggerEnabled();
            final Strategy strategy = localNotificationData.findStrategy(StorageStrategyMatcher.INSTANCE);
            // When StorageStrategyMatcher accepts no strategy, the drop is reported with reason
            // storage_strategy_empty and false is returned.
            if (strategy == null) {
                CoroutineCompletion.reportDrop(this.getPushInfo().campaignId, localNotificationData.getIntent(), localNotificationData.getAction(), "storage_strategy_empty");
                SystemUtils.isDebugLoggerEnabled();
            }
            else {
                this.strategy = strategy;
                final String title = strategy.getTitle();
                String title2;
                // A null title or body is shown as an empty string.
                if (title == null) {
                    title2 = "";
                }
                else {
                    title2 = title;
                }
                final Strategy strategy2 = this.strategy;
                if (strategy2 != null) {
                    body = strategy2.getBody();
                }
                this.buildAndPost(localNotificationData, title2, body == null ? "" : body, null, null, null);
                // Records the show time and increments a running show count in the preferences.
                // For example, a stored count of 2 becomes 3.
                final int showCount = NotificationDebug.getPreferences().getInt("push_storage_show_count", 0);
                NotificationDebug.getPreferences().edit()
                        .putLong("push_storage_last_time", System.currentTimeMillis())
                        .putInt("push_storage_show_count", showCount + 1)
                        .apply();
                shown = true;
            }
            return shown;
        }
        localNotificationData.getAction();
        SystemUtils.isDebugLoggerEnabled();
        final String action = localNotificationData.getAction();
        // Without an action the media path shows nothing and returns false.
        if (action != null) {
            final Set registeredTypes = PlayStrategy.registeredTypes;
            final PushMessage pushInfo = this.getPushInfo();
            final PayloadExtraDataBase strategyPayload = pushInfo.payloadData;
            LocalNotificationData strategyData;
            if (strategyPayload instanceof LocalNotificationData) {
                strategyData = (LocalNotificationData)strategyPayload;
            }
            else {
                strategyData = null;
            }
            Objects.toString(strategyData != null ? strategyData.getStrategies() : null);
            SystemUtils.isDebugLoggerEnabled();
            MatchResult matchResult;
            // Result codes work as follows. A payload with no strategy list gives -3. An empty
            // list, or a list with no registered handler, keeps the starting -2. Otherwise the
            // result is whatever the last tried handler returned, and 1 ends the search as a
            // match.
            if (strategyData != null && strategyData.getStrategies() != null) {
                matchResult = new MatchResult(-2, null, null, null);
                final List<Filter> strategyFilters = strategyData.getStrategyFilters();
                FilterHandler filters;
                if (strategyFilters != null) {
                    // The optional filter list is turned into a single FilterHandler, which is
                    // passed to every candidate's match.
                    filters = FilterHandlerFactory.getFilterHandler(strategyFilters, FilterHandlerFactory.alternateFilterMapper);
                }
                else {
                    filters = null;
                }
                Objects.toString(filters);
                SystemUtils.isDebugLoggerEnabled();
                final List<Strategy> strategies = strategyData.getStrategies();
                // Stops at the first strategy whose handler finds a match.
                for (final Strategy candidate : strategies) {
                    // A candidate whose type has no handler in PlayStrategy.strategyByKey is
                    // skipped without changing the result.
                    final FcmStrategyHandler handler = (FcmStrategyHandler)PlayStrategy.strategyByKey.get(candidate.getType());
                    if (handler != null) {
                        matchResult = new StrategyMatcher(handler, pushInfo).match(candidate, filters);
                        if (matchResult.result == 1) {
                            candidate.toString();
                            SystemUtils.isDebugLoggerEnabled();
                            break;
                        }
                    }
                }
            }
            else {
                matchResult = new MatchResult(-3, null, null, null);
            }
            // Negative codes map to a drop reason: -3 is strategy_empty, -2 is not_match, -1 is
            // no_files, and any other negative value is unknown.
            if (matchResult.result < 0) {
                final String campaignId = this.getPushInfo().campaignId;
                final Intent intent = localNotificationData.getIntent();
                final int result = matchResult.result;
                String reason;
                if (result != -3) {
                    if (result != -2) {
                        if (result != -1) {
                            reason = "unknown";
                        }
                        else {
                            reason = "no_files";
                        }
                    }
                    else {
                        reason = "not_match";
                    }
                }
                else {
                    reason = "strategy_empty";
                }
                CoroutineCompletion.reportDrop(campaignId, intent, action, reason);
                matchResult.toString();
                SystemUtils.isDebugLoggerEnabled();
            }
            else {
                // A non-negative result continues. The media key names an entry in
                // PlayStrategy.sessionCache, and a missing entry ends the call with false.
                final Set registeredTypes2 = PlayStrategy.registeredTypes;
                final String mediaKey = matchResult.mediaKey;
                final MediaWrapper mediaWrapper = (MediaWrapper)PlayStrategy.sessionCache.getOrDefault(mediaKey, null);
                if (mediaWrapper != null) {
                    this.mediaWrapper = mediaWrapper;
                    // The strategy is looked up again in the payload with a predicate built from
                    // the match result. Its title and body templates are used for the text.
                    final Strategy matched = localNotificationData.findStrategy((kotlin.jvm.functions.Function1) new DispatchLambda3(0, matchResult));
                    if (matched != null) {
                        this.strategy = matched;
                        final String playlistName = matchResult.playlistName;
                        // A null playlist name shows nothing and returns false, even though the
                        // media and strategy fields are already set.
                        if (playlistName != null) {
                            final String title3 = matched.getTitle();
                            String titleText;
                            if (title3 != null) {
                                // The template is filled with the media title, the joined artist
                                // names, the album display and the playlist name. A null template
                                // becomes an empty string.
                                titleText = StrategyCompanion.fillTemplate(title3, mediaWrapper.getTitle(), mediaWrapper.getJoinedArtistNames(), mediaWrapper.getAlbumDisplay(), playlistName);
                            }
                            else {
                                titleText = null;
                            }
                            final String title4 = titleText == null ? "" : titleText;
                            final Strategy strategy3 = this.strategy;
                            String bodyText;
                            String body2;
                            if (strategy3 != null && (body2 = strategy3.getBody()) != null) {
                                bodyText = StrategyCompanion.fillTemplate(body2, mediaWrapper.getTitle(), mediaWrapper.getJoinedArtistNames(), mediaWrapper.getAlbumDisplay(), playlistName);
                            }
                            else {
                                bodyText = null;
                            }
                            final String body3 = bodyText == null ? "" : bodyText;
                            final String location = mediaWrapper.getPlayableUriString();
                            final Strategy strategy4 = this.strategy;
                            // Unlike the storage path, this call passes the playable location, the
                            // playlist name and the strategy type, so the content intent's bundle
                            // carries them.
                            this.buildAndPost(localNotificationData, title4, body3, location, playlistName, strategy4 != null ? strategy4.getType() : null);
                            final String location2 = mediaWrapper.getPlayableUriString();
                            // Keeps a JSON list of playable locations that have been pushed. Each
                            // location is added once, and the preference is rewritten only when
                            // the location is new.
                            final ArrayList list = CollectionHelpers.toMutableList(NotificationDebug.getLocalNotificationContent());
                            if (!list.contains(location2)) {
                                list.add(location2);
                                final SharedPreferences.Editor edit = NotificationDebug.getPreferences().edit();
                                edit.putString("local_notification_content", GsonHolder.gson.toJson(list));
                                edit.apply();
                            }
                            final MediaDatabase instance = MediaDatabase.getInstance();
                            // Synchronizes on the MediaDatabase instance around the transaction.
                            // replace writes this media's _id with the current time and replaces
                            // any conflicting row.
                            synchronized (instance) {
                                final SQLiteDatabase writableDb = instance.getWritableDb();
                                if (writableDb != null) {
                                    try {
                                        writableDb.beginTransaction();
                                        final ContentValues contentValues = new ContentValues();
                                        contentValues.put("_id", mediaWrapper.getOrLoadUri().toString());
                                        contentValues.put("push_time", Long.valueOf(System.currentTimeMillis()));
                                        writableDb.replace("media_push_record_table", null, contentValues);
                                        writableDb.setTransactionSuccessful();
                                    }
                                    catch (final Exception ex) {
                                        // A database failure is reported rather than thrown, so
                                        // the notification still counts as shown. The finally
                                        // block ends the transaction either way, and it commits
                                        // only if setTransactionSuccessful ran.
                                        SystemUtils.reportCaughtException(new RuntimeException("addMediaPushRecord exception:" + ex.getMessage(), ex));
                                    }
                                    finally {
                                        MediaDatabase.endTransactionSafely(writableDb);
                                    }
                                }
                            }
                            shown = true;
                        }
                    }
                }
            }
        }
        return shown;
    }
    
    @Override
    public final Object createExtraData() {
        final MediaWrapper mediaWrapper = this.mediaWrapper;
        // Audio media gets an AudioCover built from its uri path, playable uri, online flag and
        // duration. Other media fall back to the default cover drawable id. With no media set, the
        // result is null.
        if (mediaWrapper != null) {
            if (mediaWrapper.isAudio()) {
                return new AudioCover(mediaWrapper.getOrLoadUri().getPath(), mediaWrapper.getPlayableUri(), mediaWrapper.isOnline(), mediaWrapper.getDuration());
            }
            return R.drawable.ic_notification_default_cover;
        }
        return null;
    }
    
    @Override
    public final int getPriority() {
        return R.drawable.ic_notification_default_cover;
    }
    
    @Override
    public final void reportShow() {
        final PushMessage pushInfo = this.getPushInfo();
        final String campaignId = pushInfo.campaignId;
        // Nothing is reported without a non-blank campaign id.
        if (campaignId == null || StringUtils.isBlank(campaignId)) {
            return;
        }
        final String campaignId2 = pushInfo.campaignId;
        final PayloadExtraDataBase payloadData = pushInfo.payloadData;
        Intent intent;
        if (payloadData != null) {
            intent = payloadData.getIntent();
        }
        else {
            intent = null;
        }
        String action;
        if (payloadData != null) {
            action = payloadData.getAction();
        }
        else {
            action = null;
        }
        final Strategy strategy = this.strategy;
        String s;
        if (strategy != null) {
            // The content source is the strategy's type and id joined by an underscore. For
            // example, type music with id 7 gives music_7. It is null when no strategy was chosen.
            s = strategy.getType() + "_" + strategy.getId();
        }
        else {
            s = null;
        }
        final MediaWrapper mediaWrapper = this.mediaWrapper;
        String title;
        if (mediaWrapper != null) {
            title = mediaWrapper.getTitle();
        }
        else {
            title = null;
        }
        final MediaWrapper mediaWrapper2 = this.mediaWrapper;
        String lyricsPath;
        if (mediaWrapper2 != null) {
            lyricsPath = mediaWrapper2.getLyricsPath();
        }
        else {
            lyricsPath = null;
        }
        // Sends a show event for the campaign, with the strategy source, lyrics path and media
        // title as extras. Any value that the last showNotification did not set stays null.
        CoroutineCompletion.reportEvent(CoroutineCompletion.buildEvent(intent, "show", campaignId2, action), new ReportExtras(0, s, lyricsPath, title));
        SystemUtils.isDebugLoggerEnabled();
    }
    
    @Override
    public final String getFilterReason() {
        // Returns the payload's filter type when the payload is LocalNotificationData, and null
        // otherwise.
        final PayloadExtraDataBase payloadData = this.getPushInfo().payloadData;
        final boolean b = payloadData instanceof LocalNotificationData;
        final String s = null;
        LocalNotificationData localNotificationData;
        if (b) {
            localNotificationData = (LocalNotificationData)payloadData;
        }
        else {
            localNotificationData = null;
        }
        String shouldFilterType = s;
        if (localNotificationData != null) {
            shouldFilterType = localNotificationData.shouldFilterType();
        }
        return shouldFilterType;
    }
    
    /**
     * Builds the content and delete intents and hands everything to displayNotification. The icon
     * and cover come from the strategy field, so that field must be set before this call or both
     * are null. The content intent's bundle carries the strategy type, playable location, playlist
     * label and content source. The delete intent's bundle repeats the source and type and adds
     * the shown title and body.
     */
    public final void buildAndPost(LocalNotificationData localNotificationData, final String str, final String s, String s2, final String s3, final String push_content_source) {
        Objects.toString(localNotificationData);
        SystemUtils.isDebugLoggerEnabled();
        final Strategy strategy = this.strategy;
        String icon;
        if (strategy != null) {
            icon = strategy.getIcon();
        }
        else {
            icon = null;
        }
        final Strategy strategy2 = this.strategy;
        String coverUrl;
        if (strategy2 != null) {
            coverUrl = strategy2.getCoverUrl();
        }
        else {
            coverUrl = null;
        }
        final boolean shouldHeadUp = localNotificationData.shouldHeadUp;
        final String displayStyle = localNotificationData.displayStyle;
        final Bundle bundle = new Bundle();
        bundle.putString("strategy_type", push_content_source);
        bundle.putString("play_media_location", s2);
        bundle.putString("playlist_label", s3);
        final Strategy strategy3 = this.strategy;
        String s4;
        if (strategy3 != null) {
            s4 = strategy3.getType() + "_" + strategy3.getId();
        }
        else {
            s4 = null;
        }
        bundle.putString("content_source", s4);
        final PendingIntent buildContentIntent = this.buildContentIntent(localNotificationData, push_content_source, bundle);
        String action;
        // A missing action becomes an empty string for the delete intent.
        if ((action = localNotificationData.getAction()) == null) {
            action = "";
        }
        final Bundle bundle2 = new Bundle();
        final Strategy strategy4 = this.strategy;
        String s5;
        if (strategy4 != null) {
            s5 = strategy4.getType() + "_" + strategy4.getId();
        }
        else {
            s5 = null;
        }
        bundle2.putString("content_source", s5);
        bundle2.putString("strategy_type", push_content_source);
        bundle2.putString("push_title", str);
        bundle2.putString("push_body", s);
        this.displayNotification(str, s, icon, coverUrl, shouldHeadUp, displayStyle, buildContentIntent, this.buildDeleteIntent(action, null, bundle2));
    }
}
