/*
 * Stand-in for Firebase Remote Config's value (firebase-config is not served): a value with its
 * source, 2 activated, 1 default, 0 static.
 */
package app.core;

public final class RemoteConfigValue {
    public final String value;
    public final int source;

    public RemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }
}
