/*
 * Holds a mutable HashMap cache and the ObjectProvider given at construction; the Context argument
 * is not stored.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class ConfigStore {
  public final HashMap cache = new HashMap<>();
  public final ObjectProvider executor;

  public ConfigStore(Context context, ObjectProvider executor) {
    this.executor = executor;
  }
}
