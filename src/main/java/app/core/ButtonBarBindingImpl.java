/*
 * Binds the multi-select bar layout by finding its container and its positive and negative buttons
 * by id and handing them to ButtonBarBinding. The layout has no variables or observed fields, so
 * every binding hook does nothing or returns false.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The songs multi-select bar's binding (layout_multiple_songs_operation): its container and two
 * buttons, whose clicks the fragment sets, so there is nothing to bind.
 */
public final class ButtonBarBindingImpl extends ButtonBarBinding {
    public ButtonBarBindingImpl(Object component, View root) {
        super(component, root, (RoundLinearLayout) root.findViewById(R.id.container),
                (LPButton) root.findViewById(R.id.positive_button), (LPButton) root.findViewById(R.id.negative_button));
        // The tag lets the data-binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
