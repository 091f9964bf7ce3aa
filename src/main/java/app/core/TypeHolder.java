package app.core;

/** Holds the class that a wrapper stands for. */
public class TypeHolder {
    public final Class type;

    public TypeHolder(Class type) {
        this.type = type;
    }
}
