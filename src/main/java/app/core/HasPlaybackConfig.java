package app.core;

/**
 * For coroutine scopes: getConfig gives the context that the scope's coroutines run in.
 */
public interface HasPlaybackConfig {
    kotlin.coroutines.CoroutineContext getConfig();
}
