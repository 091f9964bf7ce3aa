/*
 * Pairs a context with a Boolean cache that starts out null.
 */
package app.core;

import android.content.Context;

public final class CachedContextFlag {
  public final Context context;
  public Boolean cachedFlag;

  public CachedContextFlag(Context context) {
    this.context = context;
  }
}
