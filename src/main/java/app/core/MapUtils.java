package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapUtils {
   /**
    * Returns normally only for an empty map. Any entry ends in throw null, which raises
    * NullPointerException.
    */
   /** The pairs as a map, in their order; a later pair with the same key wins. */
   public static java.util.LinkedHashMap toMap(KeyValuePair[] pairs) {
      java.util.LinkedHashMap map = new java.util.LinkedHashMap(pairs.length * 2);
      for (KeyValuePair pair : pairs) {
         map.put(pair.key, pair.value);
      }
      return map;
   }

   public static final void checkEmpty(Object receiver, Object value) {
      BytesLinkedHashMap map = (BytesLinkedHashMap) receiver;
      HashUtils.requireNonNull(value);
      if (!map.isEmpty()) {
         Iterator iterator = map.entrySet().iterator();
         if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            // Any entry present is not supported here
            throw null;
         }
      }

   }

   /**
    * Returns the receiver itself when other is empty. A mutable receiver is changed in place, and
    * an immutable one is copied first.
    */
   public static final BytesLinkedHashMap mergeMaps(Object receiver, Object other) {
      BytesLinkedHashMap map = (BytesLinkedHashMap) receiver;
      BytesLinkedHashMap otherMap = (BytesLinkedHashMap) other;
      if (!otherMap.isEmpty()) {
         if (!map.isMutable()) {
            map = map.copy();
         }

         map.addAllIfNotEmpty(otherMap);
      }

      return map;
   }

   /** Puts the value under the key and returns the value, as Kotlin's getOrPut does on a miss. */
   public static Object putAndReturn(java.util.Map map, Object key, Object value) {
      map.put(key, value);
      return value;
   }
}
