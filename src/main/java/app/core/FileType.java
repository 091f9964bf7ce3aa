package app.core;

/**
 * One entry of a file listing: a name, a size in bytes and the data that goes with it.
 */
public final class FileType implements Cloneable {
    public String name;
    public long size;
    public Object data;

    public FileType(String name, long size, Object data) {
        this.name = name;
        this.size = size;
        this.data = data;
    }

    @Override
    public final FileType clone() {
        try {
            return (FileType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
