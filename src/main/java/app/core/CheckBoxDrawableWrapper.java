/*
 * Tint callback for a MaterialCheckBox button drawable's animation. At the start it pins the
 * drawable to one color taken from the box's tint list. At the end it puts back the whole tint
 * list, so colors follow the drawable's state again.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.checkbox.MaterialCheckBoxAccess;

public final class CheckBoxDrawableWrapper extends AnimationCallbackHolder {
   public final MaterialCheckBox checkBox;

   public CheckBoxDrawableWrapper(MaterialCheckBox checkBox) {
      this.checkBox = checkBox;
   }

   @Override
   public final void onAnimationEnd2(Drawable drawable) {
      super.onAnimationEnd2(drawable);
      ColorStateList tintList = this.checkBox.getButtonTintList();
      // When the box has no button tint list, neither callback changes the drawable's tint.
      if (tintList != null) {
         DrawableCompat.setTintList(drawable, tintList);
      }

   }

   @Override
   public final void onAnimationStart2(Drawable drawable) {
      super.onAnimationStart2(drawable);
      MaterialCheckBox box = this.checkBox;
      ColorStateList tintList = box.getButtonTintList();
      if (tintList != null) {
         // While animating, the tint is pinned to one color: the one tintList maps the checked
         // state to, or its default color.
         int color = tintList.getColorForState(MaterialCheckBoxAccess.getCurrentStateChecked(box), tintList.getDefaultColor());
         DrawableCompat.setTint(drawable, color);
      }

   }
}
