/*
 * Singleton supplier whose get returns the Boolean value of ComponentModule.flag, boxed again as
 * an Object.
 */
package app.core;

import java.util.List;

public final class FlagProvider implements Supplier2 {
    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object get() {
        List arrayList = ConfigKeys.keys;
        ((ComponentModule) ComponentHolder.INSTANCE.get()).getClass();
        return ((Boolean) ComponentModule.flag.getValue()).booleanValue();
    }
}
