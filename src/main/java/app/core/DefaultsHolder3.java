/*
 * Exposes one shared DefaultsHolder as an interface constant, created when the interface is first
 * initialized.
 */
package app.core;

public interface DefaultsHolder3 {
    DefaultsHolder DEFAULT = new DefaultsHolder();
}
