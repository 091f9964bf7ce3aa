package app.core;

/** Rethrows a value that is a Throwable, unchecked; any other value passes. */
public final class b {
    public static void l(Object value) {
        if (value instanceof Throwable) {
            b.<RuntimeException>sneaky((Throwable) value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
