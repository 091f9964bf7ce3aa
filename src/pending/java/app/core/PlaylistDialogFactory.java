package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.module.base.activity.ContainerActivity;

/**
 * Builds the intents that open screens in ContainerActivity.
 */
public final class PlaylistDialogFactory {
    private PlaylistDialogFactory() {
    }

    /**
     * An intent that opens the fragment, by class name and arguments, in ContainerActivity. A null
     * context gives no intent; null options mean the default animations without the mini player.
     */
    public static Intent createContainerIntent(Context context, Fragment fragment, FragmentOptions options) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment_name_key", fragment.getClass().getName());
        intent.putExtra("fragment_args_key", fragment.getArguments());
        FragmentSource source = options == null ? FragmentSource.DEFAULT : options.source;
        intent.putExtra("anim_array_key", source.animations());
        intent.putExtra("mini_player_key", options != null && options.miniPlayer);
        return intent;
    }
}
