/*
 * Runnable that performs one of four SearchView actions chosen when it is built, so the work can
 * be posted to run later. Actions 1 and 2 are mirrors: one focuses the input and shows the
 * keyboard, the other moves focus off the input and hides the keyboard.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAccess;

public final class SearchViewRunnable implements Runnable {
   public final int action;
   public final SearchView searchView;

   public SearchViewRunnable(SearchView searchView, int action) {
      this.action = action;
      this.searchView = searchView;
   }

   @Override
   public void run() {
      SearchView searchView = this.searchView;
      switch(this.action) {
      case 0:
         // Action 0 just shows the search view.
         searchView.show();
         return;
      case 1: {
         // Focus the input and show the keyboard.
         View input = searchView.getEditText();
         if(input.requestFocus()) {
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, which announces the new focus. It is sent
            // only when the focus request succeeds.
            input.sendAccessibilityEvent(8);
         }

         // When the view uses the window insets controller, it is tried first; without a controller it falls back
         // to InputMethodManager.
         if(searchView.isUseWindowInsetsController()) {
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(input);
            if(controller != null) {
               controller.show(WindowInsetsCompat.Type.ime());
               return;
            }
         }

         // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard shows without being forced.
         ContextCompat.getSystemService(input.getContext(), InputMethodManager.class).showSoftInput(input, 1);
         return;
      }
      case 2: {
         // Clear the input focus and hide the keyboard.
         View input = searchView.getEditText();
         input.clearFocus();
         // Focus moves to the search bar, when there is one, so the cleared input does not get
         // focus back.
         View focusTarget = SearchViewAccess.getSearchBar(searchView);
         if(focusTarget != null) {
            focusTarget.requestFocus();
         }

         if(searchView.isUseWindowInsetsController()) {
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(input);
            if(controller != null) {
               controller.hide(WindowInsetsCompat.Type.ime());
               return;
            }
         }

         InputMethodManager inputMethodManager = ContextCompat.getSystemService(input.getContext(), InputMethodManager.class);
         if(inputMethodManager != null) {
            // Flag 0 hides the keyboard with no extra conditions. Nothing happens when no
            // InputMethodManager is returned.
            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
         }

         return;
      }
      default:
         // Any action other than 0, 1 or 2 leaves the choice of focusing and showing the keyboard
         // to the view.
         SearchViewAccess.requestFocusAndShowKeyboardIfNeeded(searchView);
         return;
      }
   }
}
