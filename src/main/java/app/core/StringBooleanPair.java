/*
 * Value object pairing a key with two flags. Two pairs are equal only when both have exactly this
 * class, their keys match by TextUtils.equals (two nulls match), and both flags match.
 */
package app.core;

import android.text.TextUtils;

public final class StringBooleanPair {
    public final String key;
    public final boolean flagFirst;
    public final boolean flagSecond;

    public StringBooleanPair(String key, boolean flagFirst, boolean flagSecond) {
        this.key = key;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
    }

    @Override
    public final boolean equals(Object obj) {

        boolean equals = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != StringBooleanPair.class) {
            return false;
        }
        StringBooleanPair pair = (StringBooleanPair) obj;
        if (TextUtils.equals(key, pair.key)) {
            if (flagFirst != pair.flagFirst || flagSecond != pair.flagSecond) {
                equals = false;
            }
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // The flags are mixed in as 1231 for true and 1237 for false, the values Boolean.hashCode
        // uses. Each step multiplies the running value by 31.
        return (HashUtils.combine(key, 31, 31) + (flagFirst ? 1231 : 1237)) * 31
                + (flagSecond ? 1231 : 1237);
    }
}
