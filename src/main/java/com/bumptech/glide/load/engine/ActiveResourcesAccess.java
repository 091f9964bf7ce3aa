package com.bumptech.glide.load.engine;

/**
 * Reaches the reference-queue drain of Glide's ActiveResources, a class the library keeps
 * package-private.
 */
public final class ActiveResourcesAccess {
    private ActiveResourcesAccess() {
    }

    public static void cleanReferenceQueue(Object activeResources) {
        ((ActiveResources) activeResources).cleanReferenceQueue();
    }
}
