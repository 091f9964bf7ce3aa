/*
 * Fetches this app's own PackageInfo through the PackageInfoFlags overload with no flags set,
 * which the platform offers from API 33. An unknown package surfaces as NameNotFoundException.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.DoNotInline;

public abstract class PackageInfoCompat {
   @DoNotInline
   public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }
}
