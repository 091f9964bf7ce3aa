/*
 * Serializable base for a result that reports whether it succeeded and exposes its value.
 */
package app.core;

import java.io.Serializable;

public abstract class Outcome implements Serializable {

    public abstract Object getValue();

    public abstract boolean isSuccessful();
}
