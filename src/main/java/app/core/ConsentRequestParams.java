package app.core;

/**
 * Parameters of one consent information request.
 */
public final class ConsentRequestParams {
    public boolean tagForUnderAgeOfConsent;
    public String appId;
    public Object debugSettings;
}
