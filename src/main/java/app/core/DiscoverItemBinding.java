/*
 * Binds a recommended-app tile: the cover ImageView comes from the root view, and the app info and
 * click listener are held as variables. Setting the click listener also installs it on the root
 * view, while setting the app info only stores it. The generated binding hooks do nothing, so no
 * layout expression updates any view.
 */
package app.core;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.data.RecommendAppInfo;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a recommended app tile: its cover, the app shown and the click listener of the tile.
 */
public class DiscoverItemBinding extends ViewDataBinding {
    public final ImageView cover;
    // Not public: Kotlin callers' binding.clickListener = ... then goes through setClickListener, which sets it on the tile.
    protected OnClickListener clickListener;
    public RecommendAppInfo appInfo;

    public DiscoverItemBinding(Object component, View root) {
        // Looks the cover up by R.id.cover; if the layout lacks that id, findViewById gives null
        // and cover stays null.
        this(component, root, (ImageView) root.findViewById(R.id.cover));
    }

    public DiscoverItemBinding(Object component, View root, ImageView cover) {
        // Zero local observable fields, matching onFieldChange, which never reacts.
        super(component, root, 0);
        this.cover = cover;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Passing null removes the root's click listener as well.
        getRoot().setOnClickListener(clickListener);
    }

    public RecommendAppInfo getAppInfo() {
        return this.appInfo;
    }

    public void setAppInfo(RecommendAppInfo appInfo) {
        // Only stored: executeBindings is empty, so callers must load the cover image themselves.
        this.appInfo = appInfo;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so variables cannot be set by id; the typed setters are the
        // only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
