/*
 * Abstract base combining KeyedContextElement with Closeable, adding no members.
 */
package app.core;

import java.io.Closeable;

public abstract class BaseKeyedCloseable extends KeyedContextElement implements Closeable {
}
