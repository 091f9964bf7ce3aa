/*
 * Abstract class with no members, so it cannot be instantiated itself.
 */
package app.core;

public abstract class Placeholder2 {
}
