/*
 * Mutable holder of a flag's label, enabled state and target.
 */
package app.core;

public final class FlagState {
   public String label;
   public boolean enabled;
   public FlagTarget target;

   public final boolean isEnabled() {
      return this.enabled;
   }
}
