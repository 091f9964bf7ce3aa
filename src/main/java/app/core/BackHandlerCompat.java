/*
 * Registers at most one back-navigation callback with the platform OnBackInvokedDispatcher found
 * from a view, wrapping a BackCallback in an adapter, and later unregisters it through a view's
 * dispatcher. The registeredCallback field holds the live callback: register does nothing while it
 * is set, and unregister clears it so that a new registration can follow.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Objects;

public class BackHandlerCompat {
   public OnBackInvokedCallback registeredCallback;

   public OnBackInvokedCallback createCallback(BackCallback callback) {
      Objects.requireNonNull(callback);
      return new BackInvokedCallbackAdapter(1, callback);
   }

   @DoNotInline
   public void register(@NonNull BackCallback onBackPressed, @NonNull View view, boolean highPriority) {
      if (this.registeredCallback != null) {
         return;
      }

      // If the view yields no dispatcher, nothing is registered and registeredCallback stays null.
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      if (dispatcher == null) {
         return;
      }

      // Overlay priority when requested, default priority otherwise
      int dispatchPriority = highPriority ? 1000000 : 0;
      OnBackInvokedCallback callback = createCallback(onBackPressed);
      this.registeredCallback = callback;
      dispatcher.registerOnBackInvokedCallback(dispatchPriority, callback);
   }

   @DoNotInline
   public void unregister(@NonNull View view) {
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      if (dispatcher == null) {
         return;
      }

      OnBackInvokedCallback callback = this.registeredCallback;
      dispatcher.unregisterOnBackInvokedCallback(callback);
      this.registeredCallback = null;
   }
}
