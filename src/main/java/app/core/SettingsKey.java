package app.core;

import java.util.Arrays;

public final class SettingsKey implements ClientOptions {
    public static final SettingsKey INSTANCE = new SettingsKey();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingsKey)) {
            return false;
        }
        // Every comparison is between two nulls, so this condition is always true.
        if (java.util.Objects.equals((Object) null, (Object) null) && java.util.Objects.equals((Object) null, (Object) null) && java.util.Objects.equals((Object) null, (Object) null) && java.util.Objects.equals((Object) null, (Object) null) && java.util.Objects.equals((Object) null, (Object) null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes a fixed array, so the result is the same constant for every instance.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
