/*
 * Holds styling attributes for a span of text, where -1, null, Float.MAX_VALUE or a false has-flag
 * mean not set. mergeFrom fills only the unset attributes of this style from another, so values
 * already set here win.
 */
package app.core;

import android.text.Layout;

public final class TextStyle {
    public int bold = -1;
    public int backgroundColor;
    public int fontColor;
    public String fontFamily;
    public int fontSizeUnit = -1;
    public float fontSize;
    public boolean hasBackgroundColor;
    public boolean hasFontColor;
    public int italic = -1;
    public float lineHeight = Float.MAX_VALUE;
    public int lineThrough = -1;
    public TextShadow shadow;
    public Layout.Alignment textAlignment;
    public int textCombine = -1;
    public int underline = -1;
    public Layout.Alignment multiTextAlignment;
    public int verticalType = -1;
    public int rubyPosition = -1;
    public String rubyText;

    public final void mergeFrom(TextStyle other) {
        if (other == null) return;
        // The colors use separate has-flags, so a color value of 0 still counts as set.
        if (!this.hasFontColor && other.hasFontColor) {
            this.fontColor = other.fontColor;
            this.hasFontColor = true;
        }
        // These -1 fields take the other value even when it is also -1, which leaves them unset.
        if (this.underline == -1) this.underline = other.underline;
        if (this.lineThrough == -1) this.lineThrough = other.lineThrough;
        if (this.fontFamily == null && other.fontFamily != null) this.fontFamily = other.fontFamily;
        if (this.bold == -1) this.bold = other.bold;
        if (this.italic == -1) this.italic = other.italic;
        if (this.textCombine == -1) this.textCombine = other.textCombine;
        if (this.textAlignment == null && other.textAlignment != null) this.textAlignment = other.textAlignment;
        if (this.multiTextAlignment == null && other.multiTextAlignment != null) this.multiTextAlignment = other.multiTextAlignment;
        if (this.verticalType == -1) this.verticalType = other.verticalType;
        // fontSize moves with fontSizeUnit: with unit -1 here and the other at unit 1, size 12,
        // this style ends with unit 1, size 12.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = other.fontSizeUnit;
            this.fontSize = other.fontSize;
        }
        if (this.shadow == null) this.shadow = other.shadow;
        if (this.lineHeight == Float.MAX_VALUE) this.lineHeight = other.lineHeight;
        if (!this.hasBackgroundColor && other.hasBackgroundColor) {
            this.backgroundColor = other.backgroundColor;
            this.hasBackgroundColor = true;
        }
        // rubyPosition copies only a set value from the other style.
        if (this.rubyPosition == -1 && other.rubyPosition != -1) this.rubyPosition = other.rubyPosition;
    }
}
