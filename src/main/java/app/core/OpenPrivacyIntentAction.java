package app.core;

import android.content.Context;
import android.content.Intent;

import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;

/**
 * Told whether the privacy folder's storage is ready (1000), not ready (1001) or failed (1002):
 * the first two open the privacy folder screen with the extras of the given intent as its
 * arguments.
 */
public final class OpenPrivacyIntentAction implements OneArgFunction {
    public final Context context;
    public final Intent intent;

    public OpenPrivacyIntentAction(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object code) {
        if (Integer.valueOf(1000).equals(code) || Integer.valueOf(1001).equals(code)) {
            SafePrivacyFolderFragment fragment = new SafePrivacyFolderFragment();
            fragment.setArguments(this.intent.getExtras());
            SystemUtils.startActivitySafely(this.context,
                    PlaylistDialogFactory.createContainerIntent(this.context, fragment, new FragmentOptions(FragmentSource.DEFAULT, true)), null);
        }
        return null;
    }
}
