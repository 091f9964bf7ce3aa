/*
 * Supplies an Integer by narrowing the long value of LongConfig.FLAG to int, so values outside the
 * int range wrap around.
 */
package app.core;

import java.util.List;

public final class SamplingRateProvider implements Supplier2 {
    public static final SamplingRateProvider INSTANCE = new SamplingRateProvider();

    @Override
    public final Object get() {
        List flags = ConfigKeys.keys;
        ((LongConfig) ConfigKeys.INSTANCE.get()).getClass();
        return Integer.valueOf((int) ((Long) LongConfig.FLAG.get()).longValue());
    }
}
