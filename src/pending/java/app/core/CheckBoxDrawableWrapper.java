package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxDrawableWrapper extends AnimationCallbackHolder {
   public final MaterialCheckBox checkBox;

   public CheckBoxDrawableWrapper(MaterialCheckBox checkBox) {
      this.checkBox = checkBox;
   }

   @Override
   public final void onAnimationEnd2(Drawable drawable) {
      super.onAnimationEnd2(drawable);
      // When the animation ends, the whole tint list is reapplied, so the drawable again follows
      // state changes.
      ColorStateList tintList = this.checkBox.R_2;
      if (tintList != null) {
         DrawableTints.setTintList(drawable, tintList);
      }

   }

   @Override
   public final void onAnimationStart2(Drawable drawable) {
      super.onAnimationStart2(drawable);
      MaterialCheckBox box = this.checkBox;
      ColorStateList tintList = box.R_2;
      if (tintList != null) {
         // While animating, the tint is pinned to one color: the one tintList maps box.V to, or
         // its default color.
         int color = tintList.getColorForState(box.V, tintList.getDefaultColor());
         DrawableTints.setTint(drawable, color);
      }

   }
}
