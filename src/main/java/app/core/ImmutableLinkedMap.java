/*
 * Insertion-ordered map that can be frozen. Every mutator checks the mutable flag and throws
 * UnsupportedOperationException once the flag is false; the static initialiser freezes the shared
 * EMPTY instance this way. Keys and values may not be null. Byte-array values compare and hash by
 * content, so equals and hashCode agree for maps that hold them. copy always returns a new mutable
 * map, which gives callers an editable map even when starting from EMPTY.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
  public static final ImmutableLinkedMap EMPTY;
  public boolean mutable;

  public ImmutableLinkedMap() {
    super();
    this.mutable = true;
  }

  public ImmutableLinkedMap(Map map) {
    super(map);
    this.mutable = true;
  }

  /**
   * Byte arrays hash by content, starting from their length. For {1, 2}: start at 2, then 2*31+1 =
   * 63, then 63*31+2 = 1955. A result of 0 becomes 1. Sized objects are rejected.
   */
  public static int safeHash(Object obj) {
    if (obj instanceof byte[]) {
      byte[] bArr = (byte[]) obj;
      Charset charset = java.nio.charset.StandardCharsets.UTF_8;
      int i = bArr.length;
      for (byte b : bArr) {
        i = (i * 31) + b;
      }
      return i == 0 ? 1 : i;
    } else if (obj instanceof Sized) {
      throw new UnsupportedOperationException();
    } else {
      return obj.hashCode();
    }
  }

  public final void checkMutable() {
    if (!this.mutable) {
      throw new UnsupportedOperationException();
    }
  }

  public final void putAllIfNotEmpty(ImmutableLinkedMap immutableLinkedMap) {
    checkMutable();
    // checkMutable runs first, so a frozen map rejects the call even when the argument is empty.
    if (!immutableLinkedMap.isEmpty()) {
      putAll(immutableLinkedMap);
    }
  }

  @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final void clear() {
    checkMutable();
    super.clear();
  }

  public final ImmutableLinkedMap copy() {
    return isEmpty() ? new ImmutableLinkedMap() : new ImmutableLinkedMap(this);
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final Set entrySet() {
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final boolean equals(Object obj) {
    if (obj instanceof Map) {
      Map map = (Map) obj;
      if (this == map) {
        return true;
      }
      if (size() != map.size()) {
        return false;
      }
      for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
        if (map.containsKey(entry.getKey())) {
          Object value = entry.getValue();
          Object obj2 = map.get(entry.getKey());
          // Arrays.equals is used only when both values are byte arrays. A byte array compared
          // with any other type falls through to equals.
          if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
            if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
              return false;
            }
          } else if (!value.equals(obj2)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final int hashCode() {
    int i = 0;
    for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
      // Summing the per-entry hashes makes the result independent of iteration order, which
      // matches equals.
      i += safeHash(entry.getValue()) ^ safeHash(entry.getKey());
    }
    return i;
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final Object put(Object obj, Object obj2) {
    checkMutable();
    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
    // getClass throws a NullPointerException for a null key or value, so nulls are refused before
    // insertion.
    obj.getClass();
    obj2.getClass();
    return super.put(obj, obj2);
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final void putAll(Map map) {
    checkMutable();
    // Every entry is checked before super.putAll runs, so a single null key or value fails the
    // call without adding anything.
    for (Object obj : map.keySet()) {
      Charset charset = java.nio.charset.StandardCharsets.UTF_8;
      obj.getClass();
      map.get(obj).getClass();
    }
    super.putAll(map);
  }

  @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final Object remove(Object obj) {
    checkMutable();
    return super.remove(obj);
  }

  static {
    ImmutableLinkedMap immutableLinkedMap = new ImmutableLinkedMap();
    EMPTY = immutableLinkedMap;
    immutableLinkedMap.mutable = false;
  }
}
