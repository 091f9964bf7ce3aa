/*
 * Serializable holder for one untyped list; every element must itself be serializable.
 */
package app.core;

import java.io.Serializable;
import java.util.List;

public final class SerializableItemList implements Serializable {

    public List items;
}
