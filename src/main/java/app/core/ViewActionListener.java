package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.privacy.fragment.ImportVideosFragment;
import com.tordevio.larkplayer.privacy.fragment.SecuritySettingsFragment;

/**
 * The privacy folder's two buttons: action 1 (add) opens the page that imports videos into the
 * folder, action 2 (more) opens the folder's security settings.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int action;
    public final View root;

    public ViewActionListener(int action, View root) {
        this.action = action;
        this.root = root;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.root.getContext();
        Fragment fragment = this.action == 1 ? new ImportVideosFragment() : new SecuritySettingsFragment();
        FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);
        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, options), null);
    }
}
