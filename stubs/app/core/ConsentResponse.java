/*
 * Stand-in for the consent SDK's parsed reply of its consent server (the UMP SDK is not served,
 * and its consent server cannot be reached from this build, so no reply is ever filled in). It
 * holds the reply's fields: status code, message, consent type, form name and url, the stored info
 * to keep and the stored-info operations to run.
 */
package app.core;

public final class ConsentResponse {
    public int statusCode;
    public Object messageA;
    public int consentType;
    public Object formUrl;
    public Object formName;
    public Object storedInfo;
    public Object operations;
}
