package app.core;

/**
 * Reads one property of a LocalFileItem's file for its lazy holder: 0 hidden flag, 1 directory flag,
 * 2 last-modified time, 3 size, 4 name.
 */
public final class LazyFileProperty implements NoArgFunction {
    public final int kind;
    public final LocalFileItem item;

    public LazyFileProperty(LocalFileItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        CoverResolver file = this.item.file;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.item.getName().startsWith("."));
            case 1:
                return Boolean.valueOf(file.isDirectory());
            case 2:
                return Long.valueOf(file.lastModified());
            case 3:
                return Long.valueOf(file.length());
            default:
                String name = file.getName();
                return name == null ? "" : name;
        }
    }
}
