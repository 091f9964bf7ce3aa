/*
 * Bridges platform predictive-back callbacks onto a BackCallback. Each BackEvent is wrapped in a
 * BackEventCompat before it is forwarded. Start, progress and cancel events are passed on only
 * while the factory still holds a registered callback, but invoke is always passed on.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
  public final BackCallbackFactory callbackHolder;
  public final BackCallback callback;

  public BackCallbackAdapter(BackCallbackFactory backCallbackFactory, BackCallback backCallback) {
    this.callbackHolder = backCallbackFactory;
    this.callback = backCallback;
  }

  @Override // android.window.OnBackAnimationCallback
  public final void onBackCancelled() {
    // The registration is checked again at every event, so clearing the factory's callback partway
    // through a gesture silences the remaining start, progress and cancel events.
    if (this.callbackHolder.registeredCallback != null) {
      this.callback.onBackCancelled();
    }
  }

  @Override // android.window.OnBackInvokedCallback
  public final void onBackInvoked() {
    // There is no registration check here, so invoke still reaches the callback after the
    // factory's callback has been cleared.
    this.callback.onBackInvoked();
  }

  @Override // android.window.OnBackAnimationCallback
  public final void onBackProgressed(BackEvent backEvent) {
    if (this.callbackHolder.registeredCallback != null) {
      this.callback.onBackProgressed(new BackEventCompat(backEvent));
    }
  }

  @Override // android.window.OnBackAnimationCallback
  public final void onBackStarted(BackEvent backEvent) {
    if (this.callbackHolder.registeredCallback != null) {
      this.callback.onBackStarted(new BackEventCompat(backEvent));
    }
  }
}
