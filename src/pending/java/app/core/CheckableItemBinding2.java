package app.core;

import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CheckableItemBinding2 extends CheckableItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.checkbox, 1);
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
    }

    public CheckableItemBinding2(View view) {
        Object[] bindings = androidx.databinding.a_2.y1(view, 5, null, sViewsWithIds);
        super((Object) null, view, (LPCheckBox) bindings[1], (LPLinearLayout) bindings[0], (LPTextView) bindings[4], (LPTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.itemLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        w1();
    }

    @Override
    public final void r1() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean u1() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void w1() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        C1();
    }

    @Override
    public final boolean A1(int i, int i2, Object obj) {
        return false;
    }
}
