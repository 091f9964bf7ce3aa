/*
 * Handles a menu click by calling a stored method on a stored receiver through reflection, passing
 * the clicked item. PARAM_TYPES lists MenuItem as the single parameter type.
 */
package app.core;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ReflectiveMenuClickListener implements MenuItem.OnMenuItemClickListener {
   public static final Class[] PARAM_TYPES;
   public Object receiver;
   public Method method;

   static {
      PARAM_TYPES = new Class[]{MenuItem.class};
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      try {
         Class returnType = this.method.getReturnType();
         Class booleanType = Boolean.TYPE;
         Method method = this.method;
         Object receiver = this.receiver;
         // A method that returns boolean decides whether the click counts as consumed; any other
         // return type counts as consumed.
         if (returnType == booleanType) {
            return (Boolean)method.invoke(receiver, item);
         } else {
            method.invoke(receiver, item);
            return true;
         }
      } catch (Exception e) {
         // Reflection failures, including exceptions thrown by the invoked method, are rethrown
         // unchecked.
         throw new RuntimeException(e);
      }
   }
}
