/*
 * Lets code outside com.bumptech.glide build a Glide Registry through the package-private
 * RegistryFactory, reachable because this class sits in the same package.
 */
package com.bumptech.glide;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import java.util.List;

/**
 * Reaches RegistryFactory.createAndInitRegistry, which the library keeps package-private.
 */
public final class RegistryFactoryAccess {
    private RegistryFactoryAccess() {
    }

    public static Registry createAndInitRegistry(Glide glide, List<GlideModule> manifestModules, Object annotationGeneratedModule) {
        // A null module passes the cast; an object of another type throws ClassCastException.
        return RegistryFactory.createAndInitRegistry(glide, manifestModules, (AppGlideModule) annotationGeneratedModule);
    }
}
