package app.core;

/**
 * Interface with no methods; implementing it only declares the role.
 */
public interface MediaSelectionListener {
}
