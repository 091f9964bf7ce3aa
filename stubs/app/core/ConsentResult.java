/*
 * Stand-in for the consent SDK's outcome of a consent reply (the UMP SDK is not served, and its
 * consent server cannot be reached from this build): the consent status code, whether consent is
 * required, and the form to show, if any.
 */
package app.core;

public final class ConsentResult {
    public int statusCode;
    public ConsentStatus requirement;
    public StringPair form;
}
