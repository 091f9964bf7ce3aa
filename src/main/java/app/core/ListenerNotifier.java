/*
 * A Runnable that reports one media item to a LockListener. The code picks the event value passed,
 * and each run increments the owner's shared pendingCount, passing the new total. listener, item
 * and owner must all be non-null, or the run ends in a NullPointerException before the listener is
 * called.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;


public final class ListenerNotifier implements Runnable {
   public final LockListener listener;
   public final MediaWrapper item;
   public final PrivacyCopier owner;
   public final int code;

   public ListenerNotifier(LockListener listener, MediaWrapper item, PrivacyCopier owner, int code) {
      this.code = code;
      this.listener = listener;
      this.item = item;
      this.owner = owner;
   }

   public final void run() {
      // Code to event mapping: 0 gives 2004, 1 gives 2001, 2 gives 2000, and any other code gives
      // 2005.
      int code = this.code;
      PrivacyCopier owner = this.owner;
      MediaWrapper item = this.item;
      LockListener listener = this.listener;
      // Every case checks listener, item and owner in that order, then passes the captured name to
      // Intrinsics.throwParameterIsNullNPE. throw null follows in case it returns.
      switch(code) {
      case 0:
         if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("$listener");
            throw null;
         } else if (item == null) {
            Intrinsics.throwParameterIsNullNPE("$it");
            throw null;
         } else if (owner != null) {
            // incrementAndGet passes the updated count, so if pendingCount was 0 the listener
            // receives 1. The same counter advances for every code.
            listener.onLockItem(item, 2004, owner.pendingCount.incrementAndGet());
            return;
         } else {
            Intrinsics.throwParameterIsNullNPE("$this_breaking");
            throw null;
         }
      case 1:
         if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("$listener");
            throw null;
         } else if (item == null) {
            Intrinsics.throwParameterIsNullNPE("$it");
            throw null;
         } else if (owner != null) {
            listener.onLockItem(item, 2001, owner.pendingCount.incrementAndGet());
            return;
         } else {
            Intrinsics.throwParameterIsNullNPE("$this_breaking");
            throw null;
         }
      case 2:
         if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("$listener");
            throw null;
         } else if (item == null) {
            Intrinsics.throwParameterIsNullNPE("$it");
            throw null;
         } else if (owner != null) {
            listener.onLockItem(item, 2000, owner.pendingCount.incrementAndGet());
            return;
         } else {
            Intrinsics.throwParameterIsNullNPE("$this_breaking");
            throw null;
         }
      default:
         if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("$listener");
            throw null;
         } else if (item == null) {
            Intrinsics.throwParameterIsNullNPE("$it");
            throw null;
         } else if (owner != null) {
            listener.onLockItem(item, 2005, owner.pendingCount.incrementAndGet());
            return;
         } else {
            Intrinsics.throwParameterIsNullNPE("$this_breaking");
            throw null;
         }
      }
   }
}
