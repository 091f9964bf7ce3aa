/*
 * Immutable pair of an int index and a boolean flag with value equality.
 */
package app.core;

public final class IndexedFlag{
   public final int index;
   public final boolean enabled;

   public IndexedFlag(int var1, boolean var2) {
      this.index = var1;
      this.enabled = var2;
   }

   /**
    * Equal only to an object of exactly this runtime class with the same index and flag; null
    * gives false.
    */
   @Override
   public final boolean equals(Object var1) {
      boolean var2 = true;
      if (this != var1) {
         if (var1 != null) {
            Class var3 = this.getClass();
            Class var4 = var1.getClass();
            if (var3 != null && var3.equals(var4)) {
               IndexedFlag var5 = (IndexedFlag)var1;
               if (this.index != var5.index || this.enabled != var5.enabled) {
                  var2 = false;
               }

               return var2;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: index 3 enabled gives 94, and disabled gives 93.
      return this.index * 31 + (this.enabled ? 1 : 0);
   }
}
