package app.core;

/** Why a scanned media is filtered out; each subclass is one reason, named and numbered. */
public abstract class MediaKey {
    public final String name;
    public final int code;

    public MediaKey(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCode() {
        return this.code;
    }
}
