package app.core;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Helpers for menu items that show a custom action view. */
public final class MenuUtils {
    private MenuUtils() {
    }

    /**
     * The image of the item's action view, or null when the item has none. A click on the action
     * view goes to the fragment's onOptionsItemSelected, as a click on a plain item would.
     */
    public static ImageView findActionImage(Fragment fragment, MenuItem item) {
        View actionView = item.getActionView();
        if (actionView == null) {
            return null;
        }
        actionView.setOnClickListener(new MenuItemClickListener(fragment, item, 0));
        View image = actionView.findViewById(R.id.image);
        return image instanceof ImageView ? (ImageView) image : null;
    }
}
