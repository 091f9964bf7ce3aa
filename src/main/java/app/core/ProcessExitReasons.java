/*
 * Looks up why this app's previous process exited. It reads ActivityManager's historical exit
 * reasons and matches them on the current process name and the pid stored for that process in
 * preferences. Results come as an ExitInfoResult whose code is 1 when found, -1 without an
 * ActivityManager, -2 with no records, -3 with no record for this name, -5 when only the pid
 * differed and -4 on an exception. A found record is cached in lastExitInfo. The stored pid and
 * start time are each read once and kept in static fields where -1 means not loaded.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


public abstract class ProcessExitReasons {

   public static ApplicationExitInfo lastExitInfo;
   public static final SynchronizedLazy prefs = LazyFactory2.lazy(ExitPrefsInitializer.INSTANCE);
   public static int cachedPid = -1;
   public static long cachedStartTime = -1L;
   public static final LinkedHashMap exitInfoCache = new LinkedHashMap<>();

   /**
    * A cached record returns at once with code 1. Otherwise the search uses the stored pid with
    * failOnPidMismatch true, so the first record for this process name decides.
    */
   public static final ExitInfoResult getLastExitInfo(Context context) {
      if (context == null) {
         Intrinsics.throwParameterIsNullNPE("context");
         throw null;
      }

      ApplicationExitInfo exitInfo = lastExitInfo;
      if (exitInfo != null) {
         return new ExitInfoResult(1, exitInfo);
      }

      ExitInfoResult result = findExitInfo(context, getLastPid(), true);
      ApplicationExitInfo found = result.exitInfo;
      if (found != null) {
         lastExitInfo = found;
      }

      return result;
   }

   /**
    * The process name comes from AppGlobals.appContext, not from the context argument, which only
    * supplies the service and package name.
    */
   public static final ExitInfoResult findExitInfo(Context context, int pid, boolean failOnPidMismatch) {
      ApplicationExitInfo info = null;
      if (context == null) {
         Intrinsics.throwParameterIsNullNPE("context");
         throw null;
      }
      String processName = AppUtils4.getProcessName(AppGlobals.appContext);
      Intrinsics.checkNotNullExpressionValue(processName, "getProcessName(...)");

      try {
         Object systemService = context.getSystemService("activity");
         ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager)systemService : null;
         if (manager == null) {
            return new ExitInfoResult(-1);
         }

         List exitReasons = ExitReasonsCompat.getHistoricalExitReasons(manager, context.getPackageName());

         Intrinsics.checkNotNullExpressionValue(exitReasons, "getHistoricalProcessExitReasons(...)");

         if (exitReasons.isEmpty()) {
            return new ExitInfoResult(-2);
         }

         Iterator iterator = exitReasons.iterator();
         int code = -3;
         while (iterator.hasNext()) {
            ApplicationExitInfo exitReason = (ApplicationExitInfo) iterator.next();

            if (!Intrinsics.areEqual(exitReason.getProcessName(), processName)) {
               continue;
            }

            // Pid 0, which getLastPid returns when nothing is stored, accepts the first record for
            // this name. Example: stored pid 4321 with a first same-name record of pid 4000 gives
            // -5 with null info when failOnPidMismatch is true. When it is false, scanning
            // continues and a later match still gives 1.
            if (pid == 0 || exitReason.getPid() == pid) {
               code = 1;
               info = exitReason;
               break;
            }
            code = -5;
            if (failOnPidMismatch) {
               break;
            }
         }

         return new ExitInfoResult(code, info);
      } catch (Exception e) {
         e.printStackTrace();
         return new ExitInfoResult(-4);
      }
   }

   /**
    * A missing preference reads as 0, which is cached so preferences are not read again.
    */
   public static long getLastAppStartTime() {
      long startTime = cachedStartTime;
      if (startTime != -1L) {
         return startTime;
      }
      return cachedStartTime = ((SharedPreferences) prefs.getValue()).getLong("last_app_start_time", 0L);
   }

   /**
    * The key is "last_pid" followed by the process name. A missing value reads as 0 and is cached;
    * findExitInfo treats 0 as any pid.
    */
   public static int getLastPid() {
      int pid = cachedPid;
      if (pid != -1) {
         return pid;
      }
      SharedPreferences v8 = (SharedPreferences) prefs.getValue();
      String processName = AppUtils4.getProcessName(AppGlobals.appContext);
      Intrinsics.checkNotNullExpressionValue(processName, "getProcessName(...)");
      return cachedPid = v8.getInt("last_pid".concat(processName), 0);
   }
}
