/*
 * Supplies a raw ArrayList of items through its single getItems method.
 */
package app.core;

import java.util.ArrayList;

public interface ItemsProvider {
    ArrayList getItems();
}
