/*
 * Deferred call on an EventSink listener chosen by kind: kind 0 passes the stored value and owner
 * to onEntryChanged, and any other kind calls onClosed without arguments.
 */
package app.core;

public final class ListenerInvoker implements ListenerEvent {
   public final int kind;
   public final HostOwner owner;
   public final int value;

   public ListenerInvoker(HostOwner owner, boolean flag, int value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void invoke(Object listener) {
      switch(this.kind) {
      case 0:
         ((EventSink)listener).onEntryChanged(this.value, this.owner);
         return;
      default:
         ((EventSink)listener).onClosed();
         return;
      }
   }
}
