/*
 * Gson-mapped base for notification payload extras, holding a head-up flag that defaults to true,
 * the click_intent string and a display style that defaults to "small_cover". getAction returns
 * clickIntent, and getIntentInternal parses that string as an intent URI with its selector and URI
 * grant flags removed. getPushContentType and getReportMeta read a query parameter from the action
 * when it passes Analytics3.isLarkScheme, and otherwise read an extra from getIntent().
 * getPositionSource reads "position_source" from the report meta JSON and falls back to
 * defaultSource().
 */
package com.tordevio.larkplayer.feature.fcm.model;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.core.Analytics3;
import app.core.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知类 payload extra data 基类
 *
 */
@Keep
public abstract class BaseNotificationData extends PayloadExtraDataBase {


    @SerializedName("should_head_up")
    public boolean shouldHeadUp = true;

    @SerializedName("click_intent")
    public String clickIntent; // 点击跳转行为

    @SerializedName("display_style")
    public String displayStyle = DISPLAY_STYLE_DEFAULT_COVER;

    public static final String DISPLAY_STYLE_DEFAULT_COVER = "small_cover";
    public static final String DISPLAY_STYLE_MIDDLE_COVER = "middle_cover";

    /**
     * Parses {@link #clickIntent} as an intent URI.
     *
     * @return the parsed intent, or null if parsing fails
     */
    @Override
    public Intent getIntentInternal() {
        // Any parse failure, such as a malformed clickIntent, is caught, and the method then
        // returns null instead of throwing.
        Intent intent = null;
        try {
            intent = Intent.parseUri(clickIntent, Intent.URI_INTENT_SCHEME);
            dropSelectorAndGrants(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Clearing the selector and masking the four grant flags keeps a payload string from smuggling
     * in a selector or URI permission grants. For example, flags 0x10000001 (NEW_TASK plus READ
     * grant 0x1) become 0x10000000.
     */
    private static void dropSelectorAndGrants(Intent intent) {
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }

    public abstract boolean isSupportContentType();

    /**
     * @return action (the click action) of notification
     */
    @Override
    @Nullable
    public String getAction() {
        return clickIntent;
    }

    @NonNull
    public String getPositionSource() {
        // An empty meta or a missing key yields defaultSource(), and malformed JSON is reported
        // and also yields it. For example, {"position_source":"banner"} gives "banner", while "{}"
        // gives "push".
        String reportMeta = getReportMeta();
        if (!TextUtils.isEmpty(reportMeta)) {
            try {
                return new JSONObject(reportMeta).optString("position_source", defaultSource());
            } catch (JSONException e) {
                SystemUtils.reportCaughtException(e);
            }
        }
        return defaultSource();
    }

    /**
     * Subclasses may override this to change the fallback used by getPositionSource.
     */
    public String defaultSource() {
        return "push";
    }

    @Nullable
    public String getPushContentType() {
        // An action that passes isLarkScheme wins, and content_type is read from its query.
        // Otherwise the "content_type" extra of the parsed intent is used, or null when there is
        // no intent.
        String action = getAction();
        if (!TextUtils.isEmpty(action) && Analytics3.isLarkScheme(action, true)) {
            return Analytics3.getSchemeQueryParam(action, "content_type");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                return intent.getStringExtra("content_type");
            }
            return null;
        }
    }

    @Nullable
    public String getReportMeta() {
        // This uses the same precedence as getPushContentType, but for the "report_meta" value.
        String action = getAction();
        if (!TextUtils.isEmpty(action) && Analytics3.isLarkScheme(action, true)) {
            return Analytics3.getSchemeQueryParam(action, "report_meta");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                return intent.getStringExtra("report_meta");
            }
            return null;
        }
    }

}
