/*
 * Popup base bound to an AppCompatActivity and an OpePanelDelegate: construction binds the popup
 * to the activity, and release asks the delegate to refresh its info.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityComponent extends BasePopup {
   public final OpePanelDelegate controller;

   public ActivityComponent(AppCompatActivity activity, boolean flag, OpePanelDelegate controller) {
      // The null check runs inside the super(...) argument because Java allows no statement before
      // the superclass constructor call.
      super(requireActivity(activity), flag);
      this.controller = controller;
      this.bind(activity);
   }

   // Rejects a null activity before the base class sees it
   private static AppCompatActivity requireActivity(AppCompatActivity activity) {
      if(activity == null) {
         NullChecks.throwParameterIsNull("context");
         throw null;
      }
      return activity;
   }

   public final void release() {
      this.controller.refreshInfo();
   }
}
