package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application-wide coroutine scope: a supervisor job with no dispatcher of its own, so one
 * failed job leaves the others running.
 */
public final class AppScopes {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    private AppScopes() {
    }
}
