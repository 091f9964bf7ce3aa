/*
 * Runnable that acts on a toolbar: action 0 invalidates its menu, and any other value collapses
 * its expanded action view.
 */
package app.core;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
   public final int action;
   public final Toolbar toolbar;

   public ToolbarRunnable(Toolbar toolbar, int i) {
	   this.action=i;
	   this.toolbar = toolbar;
   }

   @Override
   public final void run() {
      int i = this.action;
	  Toolbar toolbar = this.toolbar;
	  switch (i) {
		case 0:
      		toolbar.invalidateMenu();
      	 break;
		 default:
		 	toolbar.collapseActionView();
	}
   }
}
