/*
 * Abstract base that makes its subclasses cloneable and serializable under one fixed serial
 * version.
 */
package app.core;

import java.io.Serializable;

public abstract class BaseSerializable implements Cloneable, Serializable {

    private static final long serialVersionUID = -7529410654042457626L;

}
