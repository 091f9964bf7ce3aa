/*
 * Resolves reflective handles to JobScheduler.scheduleAsPackage and UserHandle.myUserId once, when
 * the class loads, so callers can reach these platform methods. A handle is null below API level
 * 24, and also when the method cannot be found, so callers must check for null before invoking it.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

/** Utility class for calling corresponding methods in {@link android.app.job.JobScheduler} by reflection. */
public abstract class JobSchedulerCompat {

  private static final String TAG = "JobSchedulerCompat";

  /** Reflection to access the {@code JobScheduler#scheduleAsPackage} API. */
  public static final Method scheduleAsPackageMethod = getScheduleAsPackageMethodReflectively();

  /** Reflection to access the {@code UserHandle#myUserId} API. */
  public static final Method myUserIdMethod = getUserIdMethodReflectively();

  private static Method getScheduleAsPackageMethodReflectively() {
    // Both lookups share this API level gate; on older releases no reflection is tried at all.
    boolean isPresent = Build.VERSION.SDK_INT >= 24;
    if (!isPresent) {
      return null;
    }

    try {
      Method scheduleAsPackage =
          JobScheduler.class.getDeclaredMethod(
              "scheduleAsPackage", JobInfo.class, String.class, int.class, String.class);

      return scheduleAsPackage;
    } catch (NoSuchMethodException e) {
      Log.isLoggable(TAG, Log.ERROR);
      return null;
    }
  }

  private static Method getUserIdMethodReflectively() {
    boolean isPresent = Build.VERSION.SDK_INT >= 24;
    if (!isPresent) {
      return null;
    }

    try {
      // getDeclaredMethod finds only methods declared on UserHandle itself, not inherited ones.
      Method scheduleAsPackage = UserHandle.class.getDeclaredMethod("myUserId");
      return scheduleAsPackage;
    } catch (NoSuchMethodException e) {
      Log.isLoggable(TAG, Log.ERROR);
      return null;
    }
  }
}
