/*
 * Data-binding class for a layout with several root views: a crop image view and its overlay. The
 * public constructor maps the root array into two slots with no ID table. The private constructor
 * hands both views to the base class, clears their tags, tags the roots through setRootTag and
 * requests a first rebind. With no variables, executeBindings only resets the dirty flag.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import com.tordevio.larkplayer.module.base.widget.crop.OverlayView;

public final class CropImageBinding extends CropImageBindingBase {
    public long mDirtyFlags;

    public CropImageBinding(View[] viewArr) {
        this(viewArr, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, viewArr, 2, null, null));
    }

    private CropImageBinding(View[] viewArr, Object[] bindings) {
        // The first root view is used as the binding's main view; slot 0 must be the crop view and
        // slot 1 the overlay, or the casts throw.
        super((Object) null, viewArr[0], (CropImageView) bindings[0], (OverlayView) bindings[1]);
        this.mDirtyFlags = -1;
        this.cropImageView.setTag((Object) null);
        this.overlayView.setTag((Object) null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings to report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
