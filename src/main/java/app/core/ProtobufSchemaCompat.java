/*
 * At class load, tries to create protobuf's NewInstanceSchemaFull by reflection and ignores any
 * exception. It sets fullSchemaState to 0.
 */
package app.core;

public abstract class ProtobufSchemaCompat {
   public static final int fullSchemaState;

   static {
      fullSchemaState = 0;
      try {
         InstanceSchema schema = (InstanceSchema)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
      } catch (Exception e) {
      }
   }
}
