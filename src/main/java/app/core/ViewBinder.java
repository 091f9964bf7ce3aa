/*
 * Callback receiving a position and the view bound to it.
 */
package app.core;

import android.view.View;

public interface ViewBinder {
   void onViewBound(int position, View view);
}
