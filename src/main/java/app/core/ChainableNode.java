/*
 * Interface for nodes that return a following node through next.
 */
package app.core;

public interface ChainableNode {
    ChainableNode next();
}
