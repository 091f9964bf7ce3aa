package app.core;

/**
 * Makes the model of a class; create is only asked for classes that isSupported accepts.
 */
public interface ModelFactory {
    MarkerInterface3 create(Class modelClass);

    boolean isSupported(Class modelClass);
}
