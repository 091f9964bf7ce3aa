/*
 * Describes a child job: it exposes its parent CollectorRef and returns a boolean from an
 * exception hook.
 */
package app.core;

public interface JobChild extends BufferTask {
    CollectorRef getParent();

    boolean handleException(Throwable cause);
}
