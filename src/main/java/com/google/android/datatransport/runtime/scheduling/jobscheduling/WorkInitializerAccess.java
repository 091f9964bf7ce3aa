/*
 * Builds a WorkInitializer through its package-private constructor, reachable because this class
 * sits in the same package, and reads its private store and scheduler fields through reflection.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Reaches the constructor of WorkInitializer, which the library keeps package-private, and its
 * private store and scheduler.
 */
public final class WorkInitializerAccess {
    private WorkInitializerAccess() {
    }

    public static WorkInitializer create(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        // The arguments go to the constructor in this order: executor, store, scheduler, guard.
        return new WorkInitializer(executor, store, scheduler, guard);
    }

    public static EventStore getStore(WorkInitializer initializer) {
        return (EventStore) getField(initializer, "store");
    }

    public static WorkScheduler getScheduler(WorkInitializer initializer) {
        return (WorkScheduler) getField(initializer, "scheduler");
    }

    private static Object getField(Object owner, String name) {
        try {
            // The lookup is on WorkInitializer.class, so owner must be a WorkInitializer; for any
            // other object field.get throws IllegalArgumentException, which the catch below does
            // not wrap.
            java.lang.reflect.Field field = WorkInitializer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
