package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a layout with an icon and a title; it has no variables, so A1 never accepts one.
 */
public final class IconTitleBinding extends EmptyBinding {
    /**
     * Slot 0 of the bound-views array is the root view, so the mapped child ids start at 1.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdToIndex = sparseintarray;
        sparseintarray.put(R.id.iv_icon, 1);
        viewIdToIndex.put(R.id.tv_title, 2);
    }

    @Override
    public final boolean A1(int index, int fieldId, Object obj) {
        return false;
    }

    public IconTitleBinding(View view) {
        super(view, 0, null);
        // Every bit is set until w1() below narrows it to 1.
        dirtyFlags = -1;
        // Size 3 covers the root plus the two mapped views.
        Object[] objArr = androidx.databinding.a_2.y1(view, 3, null, viewIdToIndex);
        AppCompatImageView ivIcon = (AppCompatImageView) objArr[1];
        TextView tvTitle = (TextView) objArr[2];
        ((LPLinearLayout) objArr[0]).setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        w1();
    }

    @Override
    public final void r1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean u1() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void w1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        C1();
    }
}
