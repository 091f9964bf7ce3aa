package app.core;

import androidx.annotation.Keep;

import com.tordevio.larkplayer.feature.fcm.model.PayloadDataType;

/**
 * A push telling of a new reply in a feedback conversation; its intent opens the conversation.
 */
@Keep
public final class NewCommentData extends IntentData {

    @Override
    public PayloadDataType getType() {
        return PayloadDataType.NEW_COMMENT;
    }
}
