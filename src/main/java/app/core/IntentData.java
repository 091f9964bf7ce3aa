/*
 * Push payload whose only content is an intent URI. It is valid when that URI is non-empty, and it
 * becomes an Intent through parseUri with the intent scheme.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.tordevio.larkplayer.feature.fcm.model.PayloadDataType;
import com.tordevio.larkplayer.feature.fcm.model.PayloadExtraDataBase;

/**
 * A push that carries only an intent URI to open.
 */
@Keep
public class IntentData extends PayloadExtraDataBase {

    @SerializedName("intent")
    public String intentUri;

    @Override
    public PayloadDataType getType() {
        return PayloadDataType.INTENT;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(intentUri);
    }

    @Override
    public Intent getIntentInternal() {
        // A parse failure, such as a malformed URI, is printed and turns into null instead of
        // propagating.
        try {
            return Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
