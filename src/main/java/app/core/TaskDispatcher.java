package app.core;

/** Something that a startup module's dispatcher can be registered with. */
public interface TaskDispatcher {
}
