package app.core;

/**
 * A uniform of a linked GL program: its name, location and GL type. Where a stream's descriptor
 * is read, data holds the descriptor bytes.
 */
public final class ShaderUniform {
    public final String name;
    public final int location;
    public final int type;
    public Object data;

    public ShaderUniform(String name, int location, int type) {
        this.name = name;
        this.location = location;
        this.type = type;
    }
}
