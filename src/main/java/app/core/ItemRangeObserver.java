package app.core;

public interface ItemRangeObserver {
   void onItemRangeChanged(int fromIndex, int toIndex, Object payload);

   void onItemRangeInserted(int positionStart, int itemCount);

   void onItemRangeRemoved(int positionStart, int itemCount);

   void onItemRangeMoved(int fromPosition, int toPosition);
}
