/*
 * Holds the progress bar of the option panel's loading entry, found by id or passed in. No
 * variables or observed fields exist, so the hooks do nothing and no state flows through the
 * binding.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the loading entry of the option panel; its progress bar runs by itself.
 */
public class OptionLoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public OptionLoadingBinding(Object component, View root) {
        // Looks up progress_bar under root; a layout without that id leaves the field null.
        this(component, root, (ProgressBar) root.findViewById(R.id.progress_bar));
    }

    public OptionLoadingBinding(Object component, View root, ProgressBar progressBar) {
        super(component, root, 0);
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, since the layout has nothing to bind.
     */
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
