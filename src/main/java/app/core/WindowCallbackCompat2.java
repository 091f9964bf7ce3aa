/*
 * Calls Window.Callback.onPointerCaptureChanged from a static method marked DoNotInline, which
 * keeps that API call in its own method.
 */
package app.core;

import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackCompat2 {

       @DoNotInline
       public static void dispatchPointerCapture(Window.Callback callback, boolean z) {
               callback.onPointerCaptureChanged(z);
       }

}
