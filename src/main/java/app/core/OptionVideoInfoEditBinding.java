/*
 * Holds the title view of the option panel's video info edit entry, looked up by id or passed in.
 * With no variables or observed fields, the binding hooks do nothing, and nothing here writes the
 * title's text.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the video info edit entry of the option panel.
 */
public class OptionVideoInfoEditBinding extends ViewDataBinding {
    public final LPTextView titleView;

    public OptionVideoInfoEditBinding(Object component, View root) {
        // Looks up title_view under root; a layout without that id leaves the field null.
        this(component, root, (LPTextView) root.findViewById(R.id.title_view));
    }

    public OptionVideoInfoEditBinding(Object component, View root, LPTextView titleView) {
        super(component, root, 0);
        this.titleView = titleView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
