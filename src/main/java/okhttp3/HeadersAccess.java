package okhttp3;

/**
 * Reaches Headers.Builder's addLenient, which the library keeps package-private.
 */
public final class HeadersAccess {
    private HeadersAccess() {
    }

    public static Headers.Builder addLenient(Headers.Builder builder, String name, String value) {
        return builder.addLenient(name, value);
    }
}
