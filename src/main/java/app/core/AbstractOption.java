/*
 * Abstract base that implements BadgeUpdater2 and declares nothing of its own.
 */
package app.core;

public abstract class AbstractOption implements BadgeUpdater2 {
}
