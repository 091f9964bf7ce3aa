/*
 * Holds five test flags built once, at class load, from one settings factory bound to the
 * ConfigUri URI; each pairs a key with a default, except the double flag, which gets only the
 * factory and -3.0.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags4 implements Result3 {
    public static final FlagValue booleanFlag;
    public static final FlagValue doubleFlag;
    public static final FlagValue intFlag;
    public static final FlagValue longFlag;
    public static final FlagValue stringFlag;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        booleanFlag = factory.createBoolean("measurement.test.boolean_flag", false);
        doubleFlag = new FlagValue(factory, Double.valueOf(-3.0d));
        // createLong takes the default before the key, unlike createBoolean and createString, so
        // the int flag holds a long -2.
        intFlag = factory.createLong(-2L, "measurement.test.int_flag");
        longFlag = factory.createLong(-1L, "measurement.test.long_flag");
        stringFlag = factory.createString("measurement.test.string_flag", "---");
    }
}
