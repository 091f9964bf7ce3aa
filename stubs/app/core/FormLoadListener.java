/*
 * Part of the consent SDK stand-in (the UMP SDK is not served): the listener that a loaded consent
 * form is handed to.
 */
package app.core;

public interface FormLoadListener {
    void attachTo(ConsentFormHolder consentForm);
}
