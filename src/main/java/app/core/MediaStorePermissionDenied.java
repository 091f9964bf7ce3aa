/*
 * A FailReason value for a permission denied through the media store. Every instance equals every
 * other and hashes to the same constant, so any new instance compares equal to
 * DENY_BY_MEDIA_STORE.
 */
package app.core;

public final class MediaStorePermissionDenied extends FailReason {

    public MediaStorePermissionDenied(final String name) {
        super(name);
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof MediaStorePermissionDenied;
    }

    @Override
    public int hashCode() {
        return -1366031820;
    }

    @Override
    public String toString() {
        return "USER_DENY_PERMISSION_BY_MEDIA_STORE";
    }

    public static final MediaStorePermissionDenied DENY_BY_MEDIA_STORE = new MediaStorePermissionDenied("USER_DENY_PERMISSION_BY_MEDIA_STORE");
}
