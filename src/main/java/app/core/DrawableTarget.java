/*
 * Glide ImageView target that shows a loaded resource by setting it as the view's Drawable; a
 * resource that is not a Drawable throws ClassCastException.
 */
package app.core;

import com.bumptech.glide.request.target.ImageViewTarget;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableTarget extends ImageViewTarget {
    @Override
    public final void setResource(Object obj) {
        Drawable resource = (Drawable) obj;
        ((ImageView) this.view).setImageDrawable(resource);
    }

    public DrawableTarget(ImageView imageView) {
        super(imageView);
    }
}
