/*
 * Looks up WorkSource methods by reflection once, at class load, and caches whether the app holds
 * the UPDATE_DEVICE_STATS permission. Only the two add lookups are kept in fields; the remaining
 * lookups are made but not stored.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.WorkSource;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * Reflection helpers for {@link android.os.WorkSource}.
 */
public abstract class WorkSourceCompat {

  /**
   * Callers must check these for null before invoking them.
   */
  public static final Method workSourceAdd;
  public static final Method workSourceAddWithName;
  public static Boolean permissionCache;

  // Lookups that fail leave the method unset; failures are ignored.
  static {
    android.os.Process.myUid();

    Method addMethod = null;
    try {
      addMethod = WorkSource.class.getMethod("add", int.class);
    } catch (Exception e) {
    }
    workSourceAdd = addMethod;

    Method addWithNameMethod = null;
    try {
      addWithNameMethod = WorkSource.class.getMethod("add", int.class, String.class);
    } catch (Exception e) {
    }
    workSourceAddWithName = addWithNameMethod;

    // size
    try {
      WorkSource.class.getMethod("size");
    } catch (Exception e) {
    }

    // get
    try {
      WorkSource.class.getMethod("get", int.class);
    } catch (Exception e) {
    }

    // getName
    try {
      WorkSource.class.getMethod("getName", int.class);
    } catch (Exception e) {
    }

    // createWorkChain
    if (Build.VERSION.SDK_INT >= 28) {
      try {
        WorkSource.class.getMethod("createWorkChain");
      } catch (Exception e) {
      }
    }

    // workSourceWorkChainAddNode
    if (Build.VERSION.SDK_INT >= 28) {
      try {
        Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", int.class, String.class);
      } catch (Exception e) {
      }
    }

    // isEmpty
    if (Build.VERSION.SDK_INT >= 28) {
      try {
        WorkSource.class.getMethod("isEmpty").setAccessible(true);
      } catch (Exception e) {
      }
    }

    permissionCache = null;
  }

  /**
   * The first call with a non-null context fixes the answer for the process. A null context
   * returns false without caching, so a later call can still do the check. Synchronization makes
   * the check and the caching happen only once.
   */
  public static synchronized boolean hasUpdateDeviceStats(final Context context) {
    if (permissionCache != null) {
      return permissionCache;
    }
    if (context == null) {
      return false;
    }

    permissionCache =
        ContextCompat.checkSelfPermission(context, "android.permission.UPDATE_DEVICE_STATS")
            == PackageManager.PERMISSION_GRANTED;

    return permissionCache;
  }
}
