/*
 * Keeps a lite extension schema that is always present and loads the full schema by reflection
 * once, at class initialization.
 */
package app.core;

public abstract class ExtensionSchemas {

    public static final ProtoExtensionSchema FULL_SCHEMA;

    public static final ProtoExtensionSchema LITE_SCHEMA = new ProtoExtensionSchema();

    static {
        ProtoExtensionSchema schema;
        try {
            schema = (ProtoExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (Exception unused) {
            schema = null;
        }
        FULL_SCHEMA = schema;
    }

    public static ProtoExtensionSchema getSchema() {
        ProtoExtensionSchema schema = FULL_SCHEMA;
        if (schema != null) {
            return schema;
        }
        // Only the full schema is returned here, so its absence is an error even though the lite
        // schema exists.
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
