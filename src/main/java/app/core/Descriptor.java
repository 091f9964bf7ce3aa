package app.core;

/** Marks a binder stub that describes itself through its interface descriptor. */
public interface Descriptor {
}
