/*
 * Data binding for a theme picker item made of a root ConstraintLayout, an LPImageView icon and a
 * ShapeableImageView theme image. The constructors pick the three views out of the layout, clear
 * their tags, attach this binding to the root view and mark everything dirty. executeBindings then
 * reads the model and click listener fields and applies them according to the dirty bits:
 * selection styling on the theme image, a Glide load of the model's icon, and the root's click
 * listener.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.v4.gui.model.ThemeModel;
import com.google.android.material.imageview.ShapeableImageView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ThemeItemBinding extends ThemeItemBindingBase {
    /**
     * Bits 1 or 4 trigger the model block in executeBindings and bits 2 or 4 the listener block;
     * starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LPImageView iconView;

    public ThemeItemBinding(View view) {
        // mapBindings locates 3 bound views: index 0 is the root, 1 the icon and 2 the theme
        // image.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 3, null, null));
    }

    private ThemeItemBinding(View view, Object[] y1) {
        super(null, view, (ShapeableImageView) y1[2]);
        ((ShapeableImageView) this.themeImage).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) y1[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LPImageView lPImageView = (LPImageView) y1[1];
        this.iconView = lPImageView;
        lPImageView.setTag(null);
        // Stores this binding in the root view's dataBinding tag so it can be found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all bindings dirty and schedules the first rebind.
        invalidateAll();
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
            // Bit 4 alone makes the next executeBindings run both the model and the listener
            // blocks.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field changes never request a rebind from here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always returns false: no variable is accepted through this path, and model and
        // clickListener are read straight from fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        ColorStateList valueOf;
        ColorStateList valueOf2;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during the bind sets
            // fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeModel is = (ThemeModel) (Object) this.model;
        View.OnClickListener cs = (View.OnClickListener) this.clickListener;
        long j2 = j & 6;
        // With j = 4 both blocks run, with j = 1 only this one, with j = 2 only the listener
        // block.
        if ((j & 5) != 0) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) this.themeImage;
            if (shapeableImageView != null) {
                // A null model leaves the theme image unchanged, though the null-view check still
                // runs.
                if (is != null) {
                    // Selected items show the edit icon over a half-opacity black background, a
                    // content-colored stroke and a 1.08 scale; unselected ones clear the image and
                    // background and return to scale 1.
                    if (is.isSelect()) {
                        shapeableImageView.setImageResource(R.drawable.ic_edit);
                        shapeableImageView.setBackgroundColor(ContextCompat.getColor(shapeableImageView.getContext(), com.bratevia.base.R.color.day_black_opacity_50));
                        valueOf2 = ColorStateList.valueOf(AppHelper2.resolveThemeColor(shapeableImageView.getContext().getTheme(), com.bratevia.base.R.attr.content_main_daynight_only));
                        shapeableImageView.setStrokeColor(valueOf2);
                        shapeableImageView.setScaleX(1.08f);
                        shapeableImageView.setScaleY(1.08f);
                    } else {
                        shapeableImageView.setImageDrawable(null);
                        shapeableImageView.setBackgroundColor(0);
                        valueOf = ColorStateList.valueOf(AppHelper2.resolveThemeColor(shapeableImageView.getContext().getTheme(), com.bratevia.base.R.attr.bg_overlay_top_daynight_only));
                        shapeableImageView.setStrokeColor(valueOf);
                        shapeableImageView.setScaleX(1.0f);
                        shapeableImageView.setScaleY(1.0f);
                    }
                }
            } else {
                Intrinsics.throwParameterIsNullNPE("view");
                throw null;
            }
            LPImageView lPImageView = this.iconView;
            if (lPImageView != null) {
                if (is != null) {
                    SampleSizeStrategy sampleSizeStrategy = ImageUtils.sampleSizeStrategy;
                    // Each bind builds options with the shared sample size strategy and a center
                    // crop, then loads the model's icon string through Glide into the icon view.
                    RequestOptions transformed = ((ImageRequestOptions) new ImageRequestOptions().set(ImageUtils.sampleSizeOption, sampleSizeStrategy)).transform(new CenterCropTransformation());
                    Intrinsics.checkNotNullExpressionValue(transformed, "transform(...)");
                    ImageRequestOptions requestOptions = (ImageRequestOptions) transformed;
                    Context context = lPImageView.getContext();
                    String icon = is.getIcon();
                    ImageRequestOptions defaultOptions = GlideImageUtils.DEFAULT_OPTIONS;
                    com.bumptech.glide.Glide.with(context).load(icon).apply(requestOptions).into(lPImageView);
                }
            } else {
                Intrinsics.throwParameterIsNullNPE("view");
                throw null;
            }
        }
        if (j2 != 0) {
            // A null listener here clears any listener set by an earlier bind.
            this.rootLayout.setOnClickListener(cs);
        }
    }
}
