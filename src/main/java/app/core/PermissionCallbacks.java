package app.core;

import kotlin.Unit;

/**
 * Shared callbacks handed to the permission requests.
 */
public final class PermissionCallbacks {
    /** A permission result that nothing waits for. */
    public static final OneArgFunction NONE = result -> Unit.INSTANCE;

    /** Run once the overlay permission was asked for from the online-play prompt (kind 0). */
    public static final NoArgFunction PRIMARY = () -> Unit.INSTANCE;

    /** Run once the overlay permission was asked for from the local-play prompt (kind 1). */
    public static final NoArgFunction SECONDARY = () -> Unit.INSTANCE;

    private PermissionCallbacks() {
    }
}
