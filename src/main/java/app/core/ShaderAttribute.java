package app.core;

/** An attribute of a linked GL program: its name and location. */
public final class ShaderAttribute {
    public final String name;
    public final int location;

    public ShaderAttribute(String name, int location) {
        this.name = name;
        this.location = location;
    }
}
