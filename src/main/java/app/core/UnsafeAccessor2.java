/*
 * Thin wrapper over sun.misc.Unsafe that reads and writes fields and array elements of a target
 * object at raw byte offsets. The int, long and object accessors forward directly to Unsafe.
 * Boolean, byte, float and double access is left to subclasses.
 */
package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
   public final Unsafe unsafe;

   public UnsafeAccessor2(Unsafe unsafe) {
      this.unsafe = unsafe;
   }

   /**
    * Element i of an array lies at arrayBaseOffset + i * arrayIndexScale: with a base of 16 and a
    * scale of 4, element 3 is at 28.
    */
   public final int arrayBaseOffset(Class type) {
      return unsafe.arrayBaseOffset(type);
   }

   public final int arrayIndexScale(Class type) {
      return unsafe.arrayIndexScale(type);
   }

   /**
    * Reads take the offset before the target, the reverse of Unsafe's own order.
    */
   public final int getIntAt(long offset, Object target) {
      return unsafe.getInt(target, offset);
   }

   public final long getLongAt(long offset, Object target) {
      return unsafe.getLong(target, offset);
   }

   public final void objectFieldOffset(Field field) {
      unsafe.objectFieldOffset(field);
   }

   public final Object getObjectAt(long offset, Object target) {
      return unsafe.getObject(target, offset);
   }

   /**
    * Argument order differs among the writers: value first here, target first for long, and offset
    * first for object, so check each signature before calling.
    */
   public final void putIntAt(int value, long offset, Object target) {
      unsafe.putInt(target, offset, value);
   }

   public final void putLongAt(Object target, long offset, long value) {
      unsafe.putLong(target, offset, value);
   }

   public final void putObjectAt(long offset, Object target, Object value) {
      unsafe.putObject(target, offset, value);
   }

   public abstract boolean getBooleanAt(long offset, Object target);

   public abstract double getDoubleAt(long offset, Object target);

   public abstract float getFloatAt(long offset, Object target);

   public abstract void putBooleanAt(Object target, long offset, boolean value);

   public abstract void putByteAt(Object target, long offset, byte value);

   public abstract void putDoubleAt(Object target, long offset, double value);

   public abstract void putFloatAt(Object target, long offset, float value);
}
