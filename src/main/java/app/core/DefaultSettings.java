/*
 * Concrete settings type that adds nothing to what BaseSettings provides.
 */
package app.core;

public final class DefaultSettings extends BaseSettings {
}
