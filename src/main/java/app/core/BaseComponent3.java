/*
 * Abstract subclass of MediaAdapter that declares no members of its own.
 */
package app.core;

public abstract class BaseComponent3 extends MediaAdapter {
}
