/*
 * Holds the protobuf ExtensionRegistry class when that class is loadable, and null otherwise.
 */
package app.core;

public abstract class ExtensionRegistryHolder {

   public static final Class EXTENSION_REGISTRY_CLASS;

   static {
      Class<?> clazz = null;
      try {
         clazz = Class.forName("com.google.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
         // Full protobuf runtime not present.
      }
      EXTENSION_REGISTRY_CLASS = clazz;
   }
}
