package app.core;

/**
 * Something that others can listen to or connect with; each user adds the members it needs.
 */
public interface Listenable {
}
