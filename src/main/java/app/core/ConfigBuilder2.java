package app.core;

import android.util.SparseBooleanArray;

/**
 * Collects int flags into one ConfigData. Adding the same flag twice keeps it once; build can run
 * only once.
 */
public final class ConfigBuilder2 {
    public final int kind;
    public final SparseBooleanArray flags;
    public boolean buildCalled;

    public ConfigBuilder2(int kind) {
        this.kind = kind;
        this.flags = new SparseBooleanArray();
    }

    public final void add(int flag) {
        if (buildCalled) {
            throw new IllegalStateException();
        }
        flags.append(flag, true);
    }

    public final ConfigData build() {
        if (buildCalled) {
            throw new IllegalStateException();
        }
        buildCalled = true;
        return new ConfigData(flags);
    }
}
