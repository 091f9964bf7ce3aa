package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HashKey {
    public final String key;
    public final String label;
    public final List items;
    public final char separator;
    public final double ratio;

    public HashKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.items = arrayList;
        this.separator = c;
        this.ratio = d;
        this.label = str;
        this.key = str2;
    }

    public static int combineHash(char c, String key, String label) {
        return HashUtils.mix(key, c * 31, 31) + label.hashCode();
    }

    @Override
    public final int hashCode() {
        return combineHash(this.separator, this.key, this.label);
    }
}
