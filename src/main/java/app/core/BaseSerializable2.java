/*
 * Abstract base joining the Provider4 interface with Java serialization under serialVersionUID 0.
 */
package app.core;

import java.io.Serializable;

public abstract class BaseSerializable2 implements Provider4, Serializable {
    private static final long serialVersionUID = 0;
}
