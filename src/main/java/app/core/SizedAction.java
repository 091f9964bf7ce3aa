/*
 * An abstract action with a fixed priority and id; subclasses implement apply.
 */
package app.core;

public abstract class SizedAction {
   public final int priority;
   public final int id;

   public SizedAction(int priority, int id) {
      this.priority = priority;
      this.id = id;
   }

   public abstract void apply(ActionTarget target);
}
