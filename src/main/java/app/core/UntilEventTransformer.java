/*
 * Transformer that lets an upstream Observable run until a lifecycle Observable signals the stored
 * event, then completes it. Two transformers are equal, and hash alike, when their lifecycle and
 * event are equal, so they can be compared or used as keys.
 */
package app.core;

import rx.Observable;
import rx.internal.operators.OperatorTake;
import rx.internal.operators.OperatorTakeUntil;

public final class UntilEventTransformer implements Transformer4 {
   public final Observable source;
   public final Object event;

   public UntilEventTransformer(Observable lifecycle, Object event) {
      this.source = lifecycle;
      this.event = event;
   }

   @Override
   public Object transform(Object upstream) {
      // Upstream is taken until the lifecycle first emits the stored event.
      Observable sourceObservable = (Observable) upstream;
      WrappedStore eventStore = new WrappedStore(event);
      // take(1) ends the trigger after its first item, and takeUntil completes upstream as soon as
      // the trigger emits.
      Observable eventObservable = Observable.create(new ScopedObserver(source, eventStore, 0)).lift(new OperatorTake(1));
      // A new trigger is built on every call, so each transformed stream subscribes to the
      // lifecycle on its own.
      return sourceObservable.lift(new OperatorTakeUntil(eventObservable));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         UntilEventTransformer transformer = (UntilEventTransformer)other;
         if (!this.source.equals(transformer.source)) {
            return false;
         } else {
            return this.event.equals(transformer.event);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Both fields go into the hash, just as equals checks both. A null source or event throws
      // NullPointerException here and in equals.
      return 31 * this.source.hashCode() + this.event.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UntilEventObservableTransformer{lifecycle=");
      builder.append(this.source);
      builder.append(", event=");
      builder.append(this.event);
      builder.append('}');
      return builder.toString();
   }
}
