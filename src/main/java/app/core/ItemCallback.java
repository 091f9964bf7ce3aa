/*
 * Adds no members of its own to RandomAccessList.
 */
package app.core;

public interface ItemCallback extends RandomAccessList {
}
