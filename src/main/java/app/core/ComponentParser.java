/*
 * Abstract base for models that bind and apply attribute maps, copy themselves, inflate from an
 * AttributeSet and collect their keys; only applyAttributes has a body, which does nothing.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ComponentParser {
    public HashMap attributes;
    public String tag = null;
    public int typeIndex = -1;
    public int styleIndex = -1;

    public void applyAttributes(HashMap hashMap) {
    }

    public abstract void bindAttributes(HashMap map);

    public abstract ComponentParser copyModel();

    public abstract void inflate(Context context, AttributeSet attributeSet);

    public abstract void collectKeys(HashSet hashSet);

    /**
     * Floats pass straight through; any other Number is parsed from its string form, so Double 2.5
     * becomes 2.5f.
     */
    public static float toFloat(Number number) {
        return number instanceof Float ? number.floatValue() : Float.parseFloat(number.toString());
    }
}
