package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import com.tordevio.larkplayer.module.base.widget.crop.OverlayView;

public final class CropImageBinding extends CropImageBindingBase {
    public long mDirtyFlags;

    public CropImageBinding(View[] viewArr) {
        Object[] bindings = androidx.databinding.a_2.z1(viewArr, 2, null);
        super((Object) null, viewArr[0], (CropImageView) bindings[0], (OverlayView) bindings[1]);
        this.mDirtyFlags = -1;
        this.cropImageView.setTag((Object) null);
        this.overlayView.setTag((Object) null);
        F1(viewArr);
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
