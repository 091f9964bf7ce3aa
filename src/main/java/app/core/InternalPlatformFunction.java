/*
 * Script object named internal.platform whose call result depends on kind. The default constructor
 * builds kind 3, which returns ScriptValue.OBJECT and exposes a getVersion property; getVersion is
 * kind 2 and returns the number 0. The int constructor names kind 1 "unmonitored" and any other
 * kind "silent", and kinds 0 and 1 return themselves.
 */
package app.core;

import java.util.List;

public final class InternalPlatformFunction extends AbstractNamedObject {
  public final int kind;

  public InternalPlatformFunction() {
    super("internal.platform");
    this.kind = 3;
    this.properties.put(
        "getVersion", new InternalPlatformFunction((Object) null));
  }

  @Override
  public final ScriptValue call(ScriptScope scope, List args) {
    switch (this.kind) {
      case 0:
        return this;
      case 1:
        return this;
      case 2:
        return new NumberResult(0.0d);
      default:
        return ScriptValue.OBJECT;
    }
  }

  public InternalPlatformFunction(int i) {
      super(i != 1 ? "silent" : "unmonitored");
      this.kind = i;
  }

  public InternalPlatformFunction(Object paramObject) {
      super("getVersion");
      this.kind = 2;
  }
}
