package app.core;

public abstract class MapSchemaHolder {
  public static final MapUtils FULL_SCHEMA;
  public static final MapUtils LITE_SCHEMA;

  public static MapUtils getFullSchema() {
    return FULL_SCHEMA;
  }

  static {
    MapUtils mapUtils = null;
    // The full protobuf runtime may be absent; the schema stays null then
    try {
      mapUtils = (MapUtils) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    } catch (Exception unused) {
    }
    FULL_SCHEMA = mapUtils;
    LITE_SCHEMA = new MapUtils();
  }
}
