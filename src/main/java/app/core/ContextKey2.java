package app.core;

/**
 * Key of an element in a coroutine context. It carries no members: keys are compared by identity.
 */
public interface ContextKey2 {
}
