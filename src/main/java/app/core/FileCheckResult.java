package app.core;

/**
 * Constant order sets the ordinal values, so reordering changes each ordinal.
 */
public enum FileCheckResult {
    UNKNOWN,
    SIMPLIFY_CHECK_VALID,
    SIMPLIFY_CHECK_INVALID,
    FORMAT_CHECK_VALID,
    FORMAT_CHECK_INVALID,
    PLAY_FAIL_BY_FILE_INVALID
}
