package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tordevio.v4.gui.model.ThemeModel;

/**
 * Binding of one theme in the theme list: its preview image, the theme shown, and the click
 * listener of the row.
 */
public abstract class ThemeItemBindingBase extends ViewDataBinding {
    public final ShapeableImageView themeImage;
    public ThemeModel model;
    public View.OnClickListener clickListener;

    public ThemeItemBindingBase(Object component, View root, ShapeableImageView themeImage) {
        super(component, root, 0);
        this.themeImage = themeImage;
    }
}
