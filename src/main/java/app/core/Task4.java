package app.core;

/** A task that runs and gives back its result. */
public interface Task4 {
    Object get();
}
