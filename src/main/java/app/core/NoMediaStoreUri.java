/*
 * A FailReason carrying the NO_HAVE_MEDIA_STORE_URI value, shared through one static instance.
 * Equality is by type alone, so every instance equals every other, and the constant hashCode keeps
 * that consistent.
 */
package app.core;

public final class NoMediaStoreUri extends FailReason {

    public static final NoMediaStoreUri NO_MEDIA_STORE_URI = new NoMediaStoreUri("NO_HAVE_MEDIA_STORE_URI");

    public NoMediaStoreUri(String value) {
        super(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof NoMediaStoreUri;
    }

    @Override
    public final int hashCode() {
        return -180941025;
    }

    @Override
    public final String toString() {
        return "NO_HAVE_MEDIA_STORE_URI";
    }
}
