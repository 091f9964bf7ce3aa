/*
 * Base class for generated protocol messages. Serialized size, equality and hashing are delegated
 * to the schema that SchemaRegistry gives for the concrete class. Size and hash are cached after
 * the first computation. Default instances are cached per class in a concurrent map. dynamicMethod
 * dispatches by integer code; here 5 yields a builder and 6 yields the default instance.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class GeneratedMessageBase extends AbstractProtoMessage {
   /**
    * Keyed by message class and filled by registerDefaultInstance, or lazily by
    * getDefaultInstance.
    */
   private static final Map DEFAULT_INSTANCES = new ConcurrentHashMap();
   /**
    * -1 marks the size as not yet computed.
    */
   protected int memoizedSize;
   protected UnknownFields unknownFields;

   public GeneratedMessageBase() {
      this.memoizedHashCode = 0;
      this.unknownFields = UnknownFields.DEFAULT_INSTANCE;
      this.memoizedSize = -1;
   }

   public static GeneratedMessageBase getDefaultInstance(Class clazz) {
      Map map = DEFAULT_INSTANCES;
      GeneratedMessageBase result = (GeneratedMessageBase)map.get(clazz);
      if(result == null) {
         try {
            // Forces static initialization of the class, which may register its default instance;
            // the map is then read again.
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
         } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Class initialization cannot fail.", e);
         }

         result = (GeneratedMessageBase)map.get(clazz);
      }

      if(result == null) {
         // If the class still has no registered default, an instance is allocated without running
         // a constructor, and its dynamicMethod(6) supplies the default, which is then cached.
         result = (GeneratedMessageBase)((GeneratedMessageBase)UnsafeAccess.allocateInstance(clazz)).dynamicMethod(6);
         if(result == null) {
            throw new IllegalStateException();
         }

         map.put(clazz, result);
      }

      return result;
   }

   public static RandomAccessList growArrayList(ItemCallback list) {
      int i = list.size();
      // An empty list gets capacity 10 and any other list doubles, e.g. 6 becomes 12; the result
      // is never below the current size, as subList requires.
      return list.subList(i == 0?10:i * 2);
   }

   public static RandomAccessList growList(RandomAccessList accessList) {
      int i = accessList.size();
      return accessList.subList(i == 0?10:i * 2);
   }

   public static Object invokeAccessor(Object obj, Method method, Object... args) {
      try {
         return method.invoke(obj, args);
      } catch (IllegalAccessException e) {
         throw new RuntimeException("Couldn\'t use Java reflection to implement protocol message reflection.", e);
      } catch (InvocationTargetException e) {
         Throwable throwable = e.getCause();
         if(throwable instanceof RuntimeException) {
            throw (RuntimeException)throwable;
         } else if(throwable instanceof Error) {
            throw (Error)throwable;
         } else {
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", throwable);
         }
      }
   }

   public static void registerDefaultInstance(Class clazz, GeneratedMessageBase defaultInstance) {
      DEFAULT_INSTANCES.put(clazz, defaultInstance);
   }

   public abstract Object dynamicMethod(int methodToInvoke);

   @Override
   public final int getSerializedSize() {
      // The schema computes the size once; later calls return the cached value.
      if(this.memoizedSize == -1) {
         this.memoizedSize = SchemaRegistry.INSTANCE.schemaFor(this.getClass()).getSerializedSize(this);
      }

      return this.memoizedSize;
   }

   public final GeneratedMessageBuilder createBuilder() {
      return (GeneratedMessageBuilder)this.dynamicMethod(5);
   }

   public final GeneratedMessageBuilder toBuilder() {
      // Unlike createBuilder, which returns the builder as is, this builder also has this
      // message's fields merged into it.
      GeneratedMessageBuilder builder = (GeneratedMessageBuilder)this.dynamicMethod(5);
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(other == null) {
         return false;
      }
      // Equality requires the exact same runtime class, so a subclass instance is never equal to
      // its parent type.
      if(this.getClass() != other.getClass()) {
         return false;
      }
      return SchemaRegistry.INSTANCE.schemaFor(this.getClass()).isEqual(this, (GeneratedMessageBase)other);
   }

   @Override
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      // 0 means not computed, so a message whose hash really is 0 is rehashed on every call.
      if(hash != 0) {
         return hash;
      }
      return this.memoizedHashCode = SchemaRegistry.INSTANCE.schemaFor(this.getClass()).computeHash(this);
   }

   @Override
   public final String toString() {
      return ReportingUtils.messageToString(this, super.toString());
   }
}
