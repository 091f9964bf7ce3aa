/*
 * Immutable log entry made of an event name, an action and a property map, with field-wise
 * equality. The constructor rejects a null action. It stores the caller's LinkedHashMap as the
 * properties, so the map keeps its insertion order.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogParams {
   public final String action;
   public final Map properties;
   public final String eventName;

   public LogParams(String eventName, String action, LinkedHashMap properties) {
      // A null action throws through Checks before any field is set. The throw null after it only
      // satisfies the compiler.
      if(action == null) {
         Checks.throwParameterIsNull("action");
         throw null;
      }
      this.eventName = eventName;
      this.action = action;
      this.properties = properties;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LogParams)) {
         return false;
      } else {
         LogParams params = (LogParams)other;
         // Fields are compared in the order eventName, action, properties, and the first mismatch
         // returns false.
         if(!Checks.areEqual(this.eventName, params.eventName)) {
            return false;
         } else if(!Checks.areEqual(this.action, params.action)) {
            return false;
         } else {
            return Checks.areEqual(this.properties, params.properties);
         }
      }
   }

   @Override
   public int hashCode() {
      // The eventName and properties hashes are called directly, so both must be non-null before a
      // LogParams is hashed, even though the constructor only checks action.
      int result = this.eventName.hashCode();
      result = HashUtils.combine(this.action, result * 31, 31);
      return this.properties.hashCode() + result;
   }

   @Override
   public String toString() {
      StringBuilder append = new StringBuilder();
      append.append("LogParams(eventName=");
      append.append(this.eventName);
      append.append(", action=");
      append.append(this.action);
      append.append(", properties=");
      append.append(this.properties);
      append.append(")");
      return append.toString();
   }
}
