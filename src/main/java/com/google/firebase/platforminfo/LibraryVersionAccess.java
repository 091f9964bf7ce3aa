package com.google.firebase.platforminfo;

/**
 * Names the library-version component type, which the library keeps package-private.
 */
public final class LibraryVersionAccess {
    public static final Class<?> TYPE = LibraryVersion.class;

    private LibraryVersionAccess() {
    }
}
