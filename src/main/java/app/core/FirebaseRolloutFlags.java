/*
 * Defines one boolean flag with default true, created once when the class loads, from a
 * SettingsFactory built on ConfigUri.getUri().
 */
package app.core;

public final class FirebaseRolloutFlags implements RolloutFlagSource {

    public static final FlagValue rolloutFlag;

    static {
        SettingsFactory settings = new SettingsFactory(
                ConfigUri.getUri(),
                false,
                true
        );

        rolloutFlag = settings.createBoolean(
                "measurement.client.firebase_feature_rollout.v1.enable",
                true
        );
    }
}
