/*
 * Abstract base with no members of its own; everything comes from AppUtils2.
 */
package app.core;

public abstract class BaseComponent extends AppUtils2 {
}
