package app.core;

/**
 * The outcome of an installation request: the reply was used, or the configuration was refused.
 */
public enum ResponseCode {
    OK,
    BAD_CONFIG
}
