package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a row of an option panel's choices (ope_mode_item): its title, the selected mark and the
 * click listener that its holder sets once it is made, which the row's root takes on the first bind.
 */
public class OpeModeItemBinding extends BaseIconTitleBinding {
    private boolean dirty;

    public OpeModeItemBinding(Object component, View root) {
        super(component, root, (LPImageView) root.findViewById(R.id.img_select), (LPTextView) root.findViewById(R.id.tv_title));
        invalidateAll();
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
        dirty = false;
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
