/*
 * Failure reason carrying the code NO_PROVIDER_URI. Any two instances are equal and share one
 * fixed hash, so a newly built instance matches the shared noProviderUri constant.
 */
package app.core;

public final class NoProviderUri extends FailReason {
    public static final NoProviderUri noProviderUri;

    static {
        noProviderUri = new NoProviderUri("NO_PROVIDER_URI");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoProviderUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1029550817;
    }

    @Override
    public final String toString() {
        return "NO_PROVIDER_URI";
    }

    /**
     * The string goes to FailReason; toString ignores it and returns the fixed code.
     */
    public NoProviderUri(final String s) {
        super(s);
    }
}
