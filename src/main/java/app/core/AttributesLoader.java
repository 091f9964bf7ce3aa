package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/** Reads a JavaFileItem's basic attributes from the file system when its lazy holder first asks. */
public final class AttributesLoader implements NoArgFunction {
    public final JavaFileItem item;

    public AttributesLoader(JavaFileItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        try {
            return Files.readAttributes(this.item.path, BasicFileAttributes.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
