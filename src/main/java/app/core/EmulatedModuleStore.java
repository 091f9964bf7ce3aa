/*
 * Reads the set stored under "modules_to_uninstall_if_emulated" in the
 * "playcore_split_install_internal" preferences, with a lock on the class so callers read one at a
 * time. A missing value or any exception yields an empty set, so the result is never null.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class EmulatedModuleStore {
  public final Context context;

  public EmulatedModuleStore(Context context) {
    this.context = context;
  }

  public final Set getModulesToUninstall() {
    Set newHashSet;
    synchronized (EmulatedModuleStore.class) {
      try {
        newHashSet = this.context.getSharedPreferences("playcore_split_install_internal", 0)
            .getStringSet("modules_to_uninstall_if_emulated", new HashSet());
        if (newHashSet == null) {
          newHashSet = new HashSet();
        }
      } catch (Exception unused) {
        newHashSet = new HashSet();
      }
    }
    return newHashSet;
  }
}
