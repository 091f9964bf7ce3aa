/*
 * Abstract menu presenter base that holds context, inflater, menu and callback references for
 * subclasses; getId returns itemId, setCallback stores the SelectionListener, and selectItem and
 * shouldUpdateItem always return false.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseItemHolder implements MenuPresenter {
   public SelectionListener listener;
   public Context appContext;
   public LayoutInflater inflater;
   public MenuNode presenter;
   public SessionChangeListener menuCallback;
   public int itemId;
   public int layoutId;
   public Context context;
   public int viewType;

   @Override
   public final int getId() {
      return itemId;
   }

   @Override
   public final boolean selectItem(MenuItem2 item) {
      return false;
   }

   @Override
   public final void setCallback(SelectionListener callback) {
      this.listener = callback;
   }

   @Override
   public final boolean shouldUpdateItem(MenuItem2 item) {
      return false;
   }
}
