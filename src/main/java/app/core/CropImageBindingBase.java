package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import com.tordevio.larkplayer.module.base.widget.crop.OverlayView;

/**
 * Binding of the crop views: the image to crop and the crop frame over it.
 */
public abstract class CropImageBindingBase extends ViewDataBinding {
    public final CropImageView cropImageView;
    public final OverlayView overlayView;

    public CropImageBindingBase(Object bindingComponent, View root, CropImageView cropImageView, OverlayView overlayView) {
        super(bindingComponent, root, 0);
        this.cropImageView = cropImageView;
        this.overlayView = overlayView;
    }
}
