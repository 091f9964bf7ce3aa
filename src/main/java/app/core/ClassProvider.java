/*
 * Single-method interface whose implementations report a Class object through getClassType.
 */
package app.core;

public interface ClassProvider {
    Class getClassType();
}
