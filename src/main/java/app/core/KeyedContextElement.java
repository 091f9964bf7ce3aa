package app.core;

/** Base of the coroutine context elements that are found by their key. */
public abstract class KeyedContextElement {
}
