package app.core;

/** A node of a completion handler list. */
public interface HandlerNode {
}
