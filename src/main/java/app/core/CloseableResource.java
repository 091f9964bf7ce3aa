/*
 * Abstract Closeable2 base that adds only a no-argument constructor.
 */
package app.core;

public abstract class CloseableResource implements Closeable2 {
    public CloseableResource() {
    }
}
