/*
 * Wraps the platform back-invoked dispatcher in static @DoNotInline helpers. The register and
 * unregister methods take Object and cast it, so callers pass the dispatcher from
 * getBackInvokedDispatcher and the callback from createCallback. Callbacks are registered at
 * overlay priority.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Static helpers around the platform back-invoked dispatcher. */
public abstract class BackInvokedApi {

  @DoNotInline
  @Nullable
  public static OnBackInvokedDispatcher getBackInvokedDispatcher(@NonNull View view) {
    // The platform returns null here when the view is not attached to a window.
    return view.findOnBackInvokedDispatcher();
  }

  @DoNotInline
  @NonNull
  public static OnBackInvokedCallback createCallback(@NonNull Runnable action) {
    // The returned callback runs the given action each time back is invoked.
    return action::run;
  }

  @DoNotInline
  public static void registerCallback(@NonNull Object dispatcher, @NonNull Object callback) {
    ((OnBackInvokedDispatcher) dispatcher)
        .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
  }

  @DoNotInline
  public static void unregisterCallback(@NonNull Object dispatcher, @NonNull Object callback) {
    ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
  }
}
