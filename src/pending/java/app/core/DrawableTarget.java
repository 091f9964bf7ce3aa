package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableTarget extends ImageViewHolder {
    @Override
    public final void onResourceReady(Object obj) {
        // The resource must be a Drawable and view an ImageView, or the casts throw.
        Drawable resource = (Drawable) obj;
        ((ImageView) this.view).setImageDrawable(resource);
    }

    public DrawableTarget(ImageView imageView) {
        super(imageView);
    }
}
