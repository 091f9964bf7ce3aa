package app.core;

/**
 * Supplies an instance of one dependency each time get is called.
 */
public interface InstanceProvider extends javax.inject.Provider {
}
