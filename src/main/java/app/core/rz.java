package app.core;

/**
 * The owner of a BufferConfig: its config names it as owner.
 */
public class rz {
    public final BufferConfig config = new BufferConfig(this);
}
