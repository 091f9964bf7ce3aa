package app.core;

/**
 * An action that takes nothing and gives nothing back.
 */
public interface VoidAction {
    void execute();
}
