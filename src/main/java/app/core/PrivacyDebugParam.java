/*
 * Lists privacy debug options, with DEBUG_PARAM_UNKNOWN first at ordinal zero.
 */
package app.core;

public enum PrivacyDebugParam {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES;
}
