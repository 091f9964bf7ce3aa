package app.core;

/**
 * A page that shows cards: the type that card lists know their host by.
 */
public interface CardViewHost {
}
