package app.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Turns loaded bytes into an InputStream over them. kind and target are kept as the caller gives them. */
public final class FileDelegate implements BytesSerializer {
    public final int kind;
    public final Object target;

    public FileDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object fromBytes(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }
}
