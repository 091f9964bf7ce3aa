package app.core;

import app.core.lv0;
import app.core.qh1;

public final class FloatScaleProperty extends qh1 {
    public FloatScaleProperty(String str) {
        super(str);
    }

    // The drawable keeps a fraction; the property exposes it scaled by 10000.
    @Override
    public final float a(Object obj) {
        return ((lv0) obj).R * 10000.0f;
    }

    @Override
    public final void b(Object obj, float f) {
        lv0 drawable = (lv0) obj;
        drawable.R = f / 10000.0f;
        drawable.invalidateSelf();
    }
}
