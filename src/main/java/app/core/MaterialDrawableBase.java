/*
 * Abstract subtype of ComponentParser that declares no members of its own.
 */
package app.core;

public abstract class MaterialDrawableBase extends ComponentParser {
}
