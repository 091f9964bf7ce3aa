package app.core;

/**
 * Whether the consent privacy options must be offered to the user.
 */
public enum ConsentStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED
}
