package app.core;

/** A result value with the tag of what produced it. */
public final class TaggedResult {
    public final int tag;
    public final Object value;

    public TaggedResult(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
