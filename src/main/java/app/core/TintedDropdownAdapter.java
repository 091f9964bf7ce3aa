package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Dropdown adapter that highlights the entry matching the field's current text, using colors taken
 * from the text view.
 */
public final class TintedDropdownAdapter extends ArrayAdapter {
    public ColorStateList tintList;
    public ColorStateList rippleColor;
    public final MaterialAutoCompleteTextView autoCompleteView;

    public TintedDropdownAdapter(MaterialAutoCompleteTextView materialAutoCompleteTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.autoCompleteView = materialAutoCompleteTextView;
        // The colors are computed once here. Call updateColors again whenever the selected item color
        // or its ripple color changes.
        updateColors();
    }

    public final void updateColors() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2 = null;
        // The ripple is built only when the ripple color is set. It uses its pressed color, with 0 as
        // the color for every other state.
        if (this.autoCompleteView.getSimpleItemSelectedRippleColor() == null) {
            colorStateList = null;
        } else {
            int[] iArr = {android.R.attr.state_pressed};
            int[] iArr3 = new int[2];
            iArr3[0] = this.autoCompleteView.getSimpleItemSelectedRippleColor().getColorForState(iArr, 0);
            iArr3[1] = 0;
            colorStateList = new ColorStateList(new int[][]{iArr, new int[0]}, iArr3);
        }
        this.rippleColor = colorStateList;
        // The tint is built only when the selected item color is non-zero and the ripple color is set.
        if (!(this.autoCompleteView.getSimpleItemSelectedColor() == 0 || this.autoCompleteView.getSimpleItemSelectedRippleColor() == null)) {
            int[] iArr4 = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] iArr5 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int[] iArr6 = new int[3];
            int colorForState = this.autoCompleteView.getSimpleItemSelectedRippleColor().getColorForState(iArr5, 0);
            int colorForState2 = this.autoCompleteView.getSimpleItemSelectedRippleColor().getColorForState(iArr4, 0);
            iArr6[0] = ColorUtils.compositeColors(colorForState, this.autoCompleteView.getSimpleItemSelectedColor());
            iArr6[1] = ColorUtils.compositeColors(colorForState2, this.autoCompleteView.getSimpleItemSelectedColor());
            iArr6[2] = this.autoCompleteView.getSimpleItemSelectedColor();
            // A ColorStateList uses the first state set that matches. Selected therefore beats
            // hovered, and the empty set comes last as the default of the selected item color. The negative attribute
            // means "not pressed".
            colorStateList2 = new ColorStateList(new int[][]{iArr5, iArr4, new int[0]}, iArr6);
        }
        this.tintList = colorStateList2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            Drawable drawable = null;
            // Only the row whose text equals the field text gets a background. Every other row
            // gets null, which also clears backgrounds left on recycled views.
            if (this.autoCompleteView.getText().toString().contentEquals(textView.getText()) && this.autoCompleteView.getSimpleItemSelectedColor() != 0) {
                ColorDrawable colorDrawable = new ColorDrawable(this.autoCompleteView.getSimpleItemSelectedColor());
                if (this.rippleColor != null) {
                    // If the ripple exists, both colors were set, so tintList was built as well.
                    DrawableCompat.setTintList(colorDrawable, this.tintList);
                    drawable = new RippleDrawable(this.rippleColor, colorDrawable, null);
                } else {
                    drawable = colorDrawable;
                }
            }
            ViewCompat.setBackground(textView, drawable);
        }
        return view2;
    }
}
