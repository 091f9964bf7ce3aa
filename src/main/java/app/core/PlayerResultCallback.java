package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

/**
 * Result of the folder access that a player screen asks for after a playback error: with access
 * granted, the grant is kept and playback is tried again; otherwise the failed media is skipped.
 */
public final class PlayerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Context context;
    /** The error the request was made for; cleared once its result arrives. */
    public PlaybackExceptionDetail playbackException;

    public PlayerResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PlaybackExceptionDetail detail = this.playbackException;
        this.playbackException = null;
        Intent data = result != null ? result.getData() : null;
        Uri tree = data != null ? data.getData() : null;
        if (result != null && result.getResultCode() == Activity.RESULT_OK && tree != null) {
            this.context.getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PlaybackManager2.play();
        } else if (detail != null) {
            PlaybackErrorHandler.INSTANCE.handleJumpError(detail);
        }
    }
}
