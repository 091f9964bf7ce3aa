/*
 * Keeps the more and collect icons of an operation row and three click listeners. Each setter
 * stores its listener for the matching getter and attaches it at once to its view: the row root,
 * iv_more or iv_collect. Nothing is bound from variables, so the data-binding overrides report no
 * variables, no field changes and no pending work.
 */
package app.core;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the playlist operation bar: the row itself, its more button and its collect button each take a click listener.
 */
public class PlaylistOperationBinding extends ViewDataBinding {
    public final LPImageView ivMore;
    public final LPImageView ivCollect;
    protected OnClickListener clickListener;
    protected OnClickListener onMoreClickListener;
    protected OnClickListener onCollectClickListener;

    /**
     * Finds both icons by id in root and hands them on; a layout without those ids leaves the
     * icons null, and their setters then throw a NullPointerException.
     */
    public PlaylistOperationBinding(Object component, View root) {
        this(component, root, (LPImageView) root.findViewById(R.id.iv_more), (LPImageView) root.findViewById(R.id.iv_collect));
    }

    public PlaylistOperationBinding(Object component, View root, LPImageView ivMore, LPImageView ivCollect) {
        super(component, root, 0);
        this.ivMore = ivMore;
        this.ivCollect = ivCollect;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // getRoot is the root passed to the constructor, so this listener hears clicks on the
        // whole row.
        getRoot().setOnClickListener(clickListener);
    }

    public OnClickListener getOnMoreClickListener() {
        return this.onMoreClickListener;
    }

    public void setOnMoreClickListener(OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        ivMore.setOnClickListener(onMoreClickListener);
    }

    public OnClickListener getOnCollectClickListener() {
        return this.onCollectClickListener;
    }

    public void setOnCollectClickListener(OnClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
        ivCollect.setOnClickListener(onCollectClickListener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false: no variable of this binding matches, so listeners must be given through
        // the setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Nothing to rebind, since each listener is attached when it is set.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
