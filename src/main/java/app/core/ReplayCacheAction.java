/*
 * Three plain constants, with no fields or behaviour of their own.
 */
package app.core;

public enum ReplayCacheAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE,
}
