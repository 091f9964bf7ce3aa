/*
 * A marker interface that adds no members to BaseFunction.
 */
package app.core;

public interface TaskListener2 extends BaseFunction {
}
