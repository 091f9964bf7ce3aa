/*
 * Privileged action whose run scans the static fields of sun.misc.Unsafe by reflection and returns
 * the first value that is an Unsafe instance, or null if no field holds one.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
   // Looks through the static fields of Unsafe for its singleton instance
   public static final Unsafe getUnsafe() throws IllegalAccessException {
      Field[] fields = Unsafe.class.getDeclaredFields();
      int count = fields.length;

      for(int i = 0; i < count; ++i) {
         Field field = fields[i];
         // setAccessible is needed because the singleton field is not public. field.get(null) then
         // reads it as a static field.
         field.setAccessible(true);
         Class<Unsafe> type = Unsafe.class;
         Object value = field.get(null);
         if (type.isInstance(value)) {
            return (Unsafe)Unsafe.class.cast(value);
         }
      }

      return null;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return getUnsafe();
   }
}
