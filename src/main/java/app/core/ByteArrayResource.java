package app.core;

/**
 * A loaded resource that is a byte array; its size is the array's length and releasing it frees
 * nothing.
 */
public final class ByteArrayResource implements ProviderHandle {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getSlot() {
        return bytes.length;
    }

    @Override
    public final Class getType() {
        return byte[].class;
    }

    @Override
    public final Object get() {
        return bytes;
    }
}
