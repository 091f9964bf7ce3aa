/*
 * Base RecyclerView view holder that, on bind, copies the source, extra and data of the ItemData
 * at a position into its own fields and then hands the data to the subclass through onBindData. A
 * null context or list throws at once. The attach, detach and reset hooks do nothing here, so
 * subclasses override only the ones they need.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class ListItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public String source;

    public Object extra;

    public Object item;

    public final Context context;

    public ListItemViewHolder(Context context, View itemView) {
        super(itemView);
        // A null context throws before it is stored.
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        this.context = context;
    }

   @Nullable
   public final Object getExtra() {
      return this.extra;
   }

   @Nullable
   public final String getSource() {
      return this.source;
   }

   public final void bind(int position, List list) {
      if (list == null) {
         NullChecks.throwParameterIsNull("list");
         throw null;
      }
      // Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
      // if the element is not an ItemData.
      ItemData itemData = (ItemData) list.get(position);
      this.source = itemData.source;
      this.extra = itemData.extra;
      // item is assigned before onBindData runs, so the subclass can already read it there.
      onBindData(this.item = itemData.data);
   }

   public void onAttach() {
   }

   public void onDetach() {
   }

   public void onReset() {
   }

   public final void setExtra(@Nullable Object extra) {
      this.extra = extra;
   }

   public final void setSource(@Nullable String source) {
      this.source = source;
   }

   public abstract void onBindData(Object data);
}
