package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The folder title row's binding (folder_title): its title view shows the text that the holder sets.
 */
public final class BaseTitleBindingImpl extends BaseTitleBinding {
    public BaseTitleBindingImpl(Object component, View root) {
        super(component, root, (LPTextView) root.findViewById(R.id.title));
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
        titleView.setText(text);
    }

    /** The holder sets the text field itself, so a binding is always due. */
    @Override
    public boolean hasPendingBindings() {
        return true;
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
