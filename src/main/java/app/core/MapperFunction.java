/*
 * Guava Function that casts its input to TaskItem and returns it unchanged; a non-TaskItem throws
 * ClassCastException.
 */
package app.core;

public final class MapperFunction implements com.google.common.base.Function {

  public final TaskOwner owner;

  // Passes the task through unchanged.
  @Override
  public Object apply(Object obj) {
    TaskItem task = (TaskItem) obj;
    return task;
  }

  public MapperFunction(TaskOwner owner) {
    this.owner = owner;
  }
}
