package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.tordevio.larkplayer.gui.dialogs.NotificationGuideDialog;
import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;

/**
 * Builds the intents that open screens in ContainerActivity, and the dialogs that screens show.
 */
public final class PlaylistDialogFactory {
    /**
     * The role this instance was made for; UserDatabase's type converter is kind 14, the review
     * helper kind 1.
     */
    public int kind;
    /** The review helper's Play review manager, kept by prepare. */
    public ReviewManager reviewManager;

    private PlaylistDialogFactory() {
    }

    public PlaylistDialogFactory(int kind) {
        this.kind = kind;
    }

    /** Keeps the Play review manager of the context's app for the next review request. */
    public final void prepare(Context context) {
        this.reviewManager = ReviewManagerFactory.create(context.getApplicationContext());
    }

    /**
     * An intent that opens the fragment, by class name and arguments, in ContainerActivity. A null
     * context gives no intent; null options (or options without a source) mean the default animations.
     */
    public static Intent createContainerIntent(Context context, Fragment fragment, FragmentOptions options) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment_name_key", fragment.getClass().getName());
        intent.putExtra("fragment_args_key", fragment.getArguments());
        FragmentSource source = options == null || options.source == null ? FragmentSource.DEFAULT : options.source;
        intent.putExtra("anim_array_key", source.animations());
        intent.putExtra("mini_player_key", options != null && options.miniPlayer);
        intent.putExtra("landscape", options != null && options.landscape);
        return intent;
    }

    /** Opens the fragment in ContainerActivity; its result comes back to the calling fragment. */
    public static void startFragmentForResult(Fragment caller, Fragment fragment, FragmentOptions options, int requestCode) {
        Intent intent = createContainerIntent(caller.getContext(), fragment, options);
        if (intent != null) {
            caller.startActivityForResult(intent, requestCode);
        }
    }

    /** The same from a context: an activity gets the result, any other context only opens the screen. */
    public static void startFragmentFromContext(Context context, Fragment fragment, FragmentOptions options, int requestCode) {
        Intent intent = createContainerIntent(context, fragment, options);
        if (intent == null) {
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The save-playlist dialog that adds the medias to a video playlist; source is where the
     * screen was opened from.
     */
    public static SavePlaylistDialog create(String source, java.util.ArrayList medias) {
        SavePlaylistDialog dialog = new SavePlaylistDialog();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("source", source);
        bundle.putInt("PLAYLIST_TYPE", 0);
        bundle.putParcelableArrayList("PLAYLIST_TRACKS", medias);
        bundle.putBoolean("PLAYLIST_APPEND", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The notification guide of the given type ("key_guide_type"); count is how many times the
     * guide has been shown, this one included.
     */
    public static NotificationGuideDialog create(int count, int guideType) {
        NotificationGuideDialog dialog = new NotificationGuideDialog();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("key_guide_type", guideType);
        dialog.setArguments(bundle);
        return dialog;
    }
}
