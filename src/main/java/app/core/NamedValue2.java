/*
 * Key/value pair whose key is normalized by AndroidAudio.normalizeKey when built. Equality and
 * hashing both use the normalized key and the value, so keys that normalize the same compare as
 * equal.
 */
package app.core;

public final class NamedValue2 {
   public final String normalizedKey;
   public final String value;

   static {
      // Runs once at class load; the returned keys are discarded.
      AndroidAudio.intToKey(0);
      AndroidAudio.intToKey(1);
   }

   public NamedValue2(String key, String value) {
      this.normalizedKey = AndroidAudio.normalizeKey(key);
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else if(other != null && NamedValue2.class == other.getClass()) {
         NamedValue2 that = (NamedValue2)other;
         if(!AndroidAudio.valuesEqual(this.normalizedKey, that.normalizedKey)) {
            result = false;
         } else if(!AndroidAudio.valuesEqual(this.value, that.value)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The value's hash times 31, plus the key's hash, with a null key adding 0.
      int result = this.value.hashCode() * 31;
      String normalizedKey = this.normalizedKey;
      return result + (normalizedKey != null ? normalizedKey.hashCode() : 0);
   }
}
