/*
 * Comparator whose behaviour is picked by kind: 0 delegates to a two-argument Kotlin function and
 * uses its Number result as the order, while any other kind compares through an array of selector
 * functions.
 */
package app.core;

import java.util.Comparator;

import app.core.e16;

public final class SortComparator2 implements Comparator {
   public final int kind;
   public final Object arg;

   public SortComparator2(int kind, Object arg) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kindVal = this.kind;
      Object argVal = this.arg;

      switch (kindVal) {
         case 0: {
            kotlin.jvm.functions.Function2 tmp = (kotlin.jvm.functions.Function2) argVal;
            // A null argument throws NullPointerException through Intrinsics instead of returning
            // an order.
            if (tmp != null) {
               return ((Number) tmp.invoke(first, second)).intValue();
            }
            Intrinsics.throwParameterIsNullNPE("$tmp0");
            throw null;
         }
         default: {
            int order = 0;
            OneArgFunction[] selectors = (OneArgFunction[]) argVal;
            if (selectors == null) {
               Intrinsics.throwParameterIsNullNPE("$selectors");
               throw null;
            }

            // Selectors are tried in order and the first non-zero e16.compareValues result
            // decides, e.g. selectors (name, date) with equal names fall through to the dates; if
            // all tie, the result is 0.
            for (OneArgFunction selector : selectors) {
               int result = e16.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
               if (result != 0) {
                  order = result;
                  break;
               }
            }
            return order;
         }
      }
   }

}
