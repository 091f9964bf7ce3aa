/*
 * Callback contract for delivering an outcome: implementers receive either a non-null result
 * object or a non-null failure Status.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

public interface ResultHolder {
   @KeepForSdk
   void setFailedResult(@NonNull Status status);

   @KeepForSdk
   void setResult(@NonNull Object result);
}
