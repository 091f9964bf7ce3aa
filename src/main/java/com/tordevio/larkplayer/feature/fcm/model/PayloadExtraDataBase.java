/*
 * Abstract base for push extra data: subclasses supply the type, validity check and intent
 * building, and the base caches that intent and keeps the JSON report meta.
 */
package com.tordevio.larkplayer.feature.fcm.model;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the typed extra data that a push carries. The intent is parsed once, on first use.
 */
@Keep
public abstract class PayloadExtraDataBase {

    @SerializedName("report_meta")
    public String reportMeta;

    /**
     * Tracks whether getIntentInternal has run, so a null result is cached too and not rebuilt;
     * transient keeps both fields out of Gson.
     */
    private transient boolean intentResolved;
    private transient Intent intent;

    public abstract PayloadDataType getType();

    public abstract boolean isValid();

    @Nullable
    public abstract Intent getIntentInternal();

    @Nullable
    public final Intent getIntent() {
        if (!intentResolved) {
            intent = getIntentInternal();
            intentResolved = true;
        }
        return intent;
    }

    @Nullable
    public String getAction() {
        return null;
    }

    @Nullable
    public String getReportMeta() {
        return reportMeta;
    }
}
