/*
 * When the class first loads, registers three boolean measurement flags, each defaulting to true,
 * on a settings factory bound to the config content URI, and keeps two of them as constants.
 */
package app.core;

public final class MeasurementFlags5 implements EmptyTagInterface {
    public static final FlagValue STORE_NULL_SAFELIST_FLAG;
    public static final FlagValue STORE_SAFELIST_FLAG;

    static {
        SettingsFactory settingsFactory = new SettingsFactory(ConfigUri.getContentUri(), true, true);
        settingsFactory.createBoolean("measurement.collection.event_safelist", true);
        STORE_NULL_SAFELIST_FLAG = settingsFactory.createBoolean("measurement.service.store_null_safelist", true);
        STORE_SAFELIST_FLAG = settingsFactory.createBoolean("measurement.service.store_safelist", true);
    }
}
