/*
 * Stand-in for the consent SDK's listener of a successful consent information update (the UMP SDK
 * is not served, and its consent server cannot be reached from this build, so no update arrives).
 */
package app.core;

public final class ConsentInfoListener {
    public final Object consentInformation;

    public ConsentInfoListener(Object consentInformation) {
        this.consentInformation = consentInformation;
    }
}
