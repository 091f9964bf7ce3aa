/*
 * Gives the inherited AtomicHelper behavior one fixed flag key; instance is a static slot.
 */
package app.core;

public final class PerformanceCollectionDisabler extends AtomicHelper {
    public static PerformanceCollectionDisabler instance;

    @Override
    public final String getFlagKey() {
        return "firebase_performance_collection_deactivated";
    }
}
