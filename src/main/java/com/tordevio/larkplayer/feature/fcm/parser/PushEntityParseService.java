/*
 * Started service that handles notification follow-ups for two actions, "redirect_fcm" on click
 * and "deleted_notification" on dismissal; other actions are ignored. For a click, a scheme action
 * passing isLarkScheme is dispatched as deep-link parameters and reported. Otherwise the "intent"
 * URI is parsed, stripped of selector and grant flags, reported, tagged with source extras and
 * launched through ConfigKey.launch. A dismissal is reported with either no intent or the parsed
 * one. Both actions finish by handing the original intent to ShortcutBadgeManager2.
 */
package com.tordevio.larkplayer.feature.fcm.parser;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.tordevio.larkplayer.base.componnent.DyService;

import app.core.AnalyticsReporter2;
import app.core.LazyHolder;
import app.core.Analytics3;
import app.core.ConfigKey;
import app.core.CoroutineCompletion;
import app.core.EventParams;
import app.core.EventParamsBuilder;
import app.core.ShortcutBadgeManager2;
import app.core.StringFormats;
import app.core.SystemUtils;
import app.core.ViewFinder2;
import app.core.ViewUtils;

/**
 * push 解析服务
 *
 */
public class PushEntityParseService extends DyService {

    /**
     * Overwritten on every start command from the "content_source" extra, and null when absent; it
     * is passed into the click and deletion reports.
     */
    public String contentSource;

    public final static int DEFAULT_VALUE = 0;


    /**
     * Returning null means clients cannot bind, so the service works only through start commands.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action or extras, so the service returns at once.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        intent.toString();
        contentSource = intent.getStringExtra("content_source");
        // Any action other than these two does nothing and still returns START_NOT_STICKY.
        if ("redirect_fcm".equals(intent.getAction())) {
            String intentUri = intent.getStringExtra("intent");
            String action = intent.getStringExtra("scheme_action");
            String campaignId = intent.getStringExtra("campaignId");
            Bundle extraData = intent.getBundleExtra("extra_data");
            // If both intent and scheme_action are empty, nothing is launched or reported, but the
            // intent still reaches ShortcutBadgeManager2 below.
            if (!TextUtils.isEmpty(intentUri) || !TextUtils.isEmpty(action)) {
                // A valid scheme action takes precedence over the intent uri
                if (!TextUtils.isEmpty(action) && Analytics3.isLarkScheme(action, true)) {
                    // A bundle is created when none was sent, so the campaign id, which may itself
                    // be null, can always be stored under "key_source_id".
                    if (extraData == null) {
                        extraData =  new Bundle();
                    }
                    extraData.putString("key_source_id", campaignId);
                    // The deep-link builder comes from the scheme action, gets the extras attached
                    // and is wrapped in EventParams, which are dispatched with this service as the
                    // context.
                    EventParamsBuilder builder = ViewUtils.buildDeepLink(action);
                    builder.extraBundle = extraData;
                    EventParams params = new EventParams(builder);
                    Analytics3.dispatchInterceptors(this, params);
                    // The click event is built with a null first argument, "click", the campaign
                    // id and the scheme action.
                    CoroutineCompletion.report(CoroutineCompletion.buildEvent((String) null,
                            "click", campaignId, action), new AnalyticsReporter2(contentSource, 0));
                    SystemUtils.isDebugLoggerEnabled();
                } else {
                    Intent pendingIntent = null;
                    try {
                        // This branch is also reached when only a non-scheme action was sent and
                        // the "intent" extra is absent; parsing a null URI fails, the failure is
                        // reported and nothing is launched.
                        pendingIntent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        SystemUtils.reportCaughtException(
                                new RuntimeException(StringFormats.format("Intent parse failed. Uri: ", intentUri), e));
                    }
                    if (pendingIntent != null) {
                        // Sanitizing happens before the intent is reported or launched, so neither
                        // sees a selector or grant flags taken from the push data.
                        dropSelectorAndGrants(pendingIntent);
                        CoroutineCompletion.reportShowEvent(pendingIntent, "click", campaignId, action);
                        SystemUtils.isDebugLoggerEnabled();

                        // The launched intent carries "key_source" = "push" and the campaign id,
                        // while the separate extras bundle carries "app_start_pos" =
                        // "notification_push".
                        pendingIntent.putExtra("key_source", "push");
                        pendingIntent.putExtra("key_source_id", campaignId);
                        if (extraData == null) {
                            extraData =  new Bundle();
                        }
                        extraData.putString("app_start_pos", "notification_push");
                        ConfigKey.launch(this, pendingIntent, extraData);
                    }
                }
            }
            LazyHolder cache = ShortcutBadgeManager2.lazyInstance;
            // The badge manager receives the original service intent whether or not anything was
            // launched or reported.
            ShortcutBadgeManager2.getInstance().onNotificationReceived(intent);
        } else if ("deleted_notification".equals(intent.getAction())) {
            Bundle extraData = intent.getBundleExtra("extra_data");
            // Title, body and strategy type are each null when no extras bundle was sent.
            String title = extraData == null ? null : extraData.getString("push_title");
            String content = extraData == null ? null : extraData.getString("push_body");
            String strategyType = extraData == null ? null : extraData.getString("strategy_type");
            String intentUri = intent.getStringExtra("intent");
            String action = intent.getStringExtra("scheme_action");
            String campaignId = intent.getStringExtra("campaignId");

            // A scheme action is reported with a null intent. Otherwise a deletion is reported
            // only when the URI parses, so a parse failure produces only the exception report.
            if (!TextUtils.isEmpty(action) && Analytics3.isLarkScheme(action, true)) {
                CoroutineCompletion.reportDeletedNotification((Intent) null, campaignId, contentSource,
                        action, title, content, strategyType);
                SystemUtils.isDebugLoggerEnabled();
            } else {
                Intent pendingIntent = null;
                try {
                    pendingIntent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                } catch (Exception e) {
                    e.printStackTrace();
                    SystemUtils.reportCaughtException(
                            new RuntimeException(StringFormats.format("Intent parse failed. Uri: ", intentUri), e));
                }
                if (pendingIntent != null) {
                    CoroutineCompletion.reportDeletedNotification(pendingIntent, campaignId, contentSource,
                            action, title, content, strategyType);
                    SystemUtils.isDebugLoggerEnabled();
                }
            }
            LazyHolder cache = ShortcutBadgeManager2.lazyInstance;
            ShortcutBadgeManager2.getInstance().onNotificationReceived(intent);
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, since
        // each command is a one-shot event.
        return START_NOT_STICKY;
    }

    /**
     * This applies the same masking as BaseNotificationData's helper: the selector is cleared and
     * the read, write, persistable and prefix URI grant flags are removed.
     */
    private static void dropSelectorAndGrants(Intent intent) {
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }

}
