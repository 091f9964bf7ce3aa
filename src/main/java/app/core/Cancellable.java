/*
 * A Disposable under another name, which declares no members of its own.
 */
package app.core;

public interface Cancellable extends Disposable {
}
