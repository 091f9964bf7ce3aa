/*
 * Holds one pending listener event chosen by kind. When invoked it casts the listener to EventSink
 * and calls onReady for kind 0 or onDone for 1. Kind 2 calls onItemAdded with the owner and
 * decoder counters, and any other kind calls onArgument with the counters.
 */
package app.core;

import androidx.media3.exoplayer.DecoderCounters;

public final class ListenerDispatcher implements ListenerEvent {
   public final int kind;
   public final HostOwner owner;
   public final DecoderCounters argument;

   public ListenerDispatcher(HostOwner owner, DecoderCounters argument, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final void invoke(Object listener) {
      DecoderCounters argument = this.argument;
      switch(this.kind) {
      case 0:
         ((EventSink)listener).onReady();
         return;
      case 1:
         ((EventSink)listener).onDone();
         return;
      case 2:
         ((EventSink)listener).onItemAdded(this.owner, argument);
         return;
      default:
         ((EventSink)listener).onArgument(argument);
      }
   }
}
