package app.core;

import java.util.HashMap;

/**
 * Per-view float attributes that keyframe cycles keep between frames, by view and attribute name;
 * an attribute never written reads as NaN.
 */
public class AttributeReader {
    public final HashMap map = new HashMap();

    public final float readFloat(String type, Object view) {
        HashMap values = (HashMap) this.map.get(view);
        if (values == null) {
            return Float.NaN;
        }
        Float value = (Float) values.get(type);
        return value == null ? Float.NaN : value;
    }

    public final void writeFloat(String type, Object view, float value) {
        HashMap values = (HashMap) this.map.get(view);
        if (values == null) {
            values = new HashMap();
            this.map.put(view, values);
        }
        values.put(type, value);
    }
}
