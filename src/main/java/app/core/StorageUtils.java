/*
 * Returns the app's no-backup files directory through Context.getNoBackupFilesDir, which needs API
 * 21, hence the annotation.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.File;

@RequiresApi(21)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class StorageUtils {
   @NonNull
   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   public static File getNoBackupDir(@NonNull Context context) {
      return context.getNoBackupFilesDir();
   }
}
