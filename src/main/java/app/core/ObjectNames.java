package app.core;

/** Short names for debug strings: the class's simple name and the identity hash in hex. */
public final class ObjectNames {
    private ObjectNames() {
    }

    public static String simpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static String hexHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
