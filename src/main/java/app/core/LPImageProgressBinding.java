/*
 * Data binding base for a layout that holds an LPImageView and a ProgressBar. Both views are
 * exposed as final fields set once in the constructor; the 0 passed to super is the local field
 * count.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

public abstract class LPImageProgressBinding extends androidx.databinding.ViewDataBinding {
    public final LPImageView image;
    public final ProgressBar progressBar;

    public LPImageProgressBinding(Object bindingComponent, View view, LPImageView lPImageView, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.image = lPImageView;
        this.progressBar = progressBar;
    }
}
