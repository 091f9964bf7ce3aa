/*
 * A LinkedHashMap that can be frozen and that compares and hashes byte-array entries by content.
 * Each mutator here (put, putAll, remove, clear, addAllIfNotEmpty) first calls checkMutable, which
 * throws UnsupportedOperationException once mutable is false. put and putAll also reject null keys
 * and values. The shared EMPTY instance is frozen when the class loads, and copy returns a new
 * mutable map so callers can edit without touching the source.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BytesLinkedHashMap extends LinkedHashMap {

  public static final BytesLinkedHashMap EMPTY;
  public boolean mutable;

  static {
    // EMPTY is built through the no-arg constructor and then frozen, so any mutator call on it
    // throws.
    BytesLinkedHashMap hashmap = new BytesLinkedHashMap();
    EMPTY = hashmap;
    hashmap.mutable = false;
  }

  public BytesLinkedHashMap() {
    this.mutable = true;
  }

  /**
   * mutable is not set here, so a map built this way starts frozen because the field defaults to
   * false; copy sets it back to true.
   */
  public BytesLinkedHashMap(Map map) {
    super(map);
  }

  public static BytesLinkedHashMap getEmpty() {
    return EMPTY;
  }

  public final BytesLinkedHashMap copy() {
    // An empty source yields a new empty mutable map rather than a copy.
    if (isEmpty()) {
      return new BytesLinkedHashMap();
    }
    BytesLinkedHashMap copy = new BytesLinkedHashMap(this);
    copy.mutable = true;
    return copy;
  }

  public final void makeImmutable() {
    this.mutable = false;
  }

  @Override
  public final void clear() {
    this.checkMutable();
    super.clear();
  }

  public final void addAllIfNotEmpty(BytesLinkedHashMap linkedHashMap) {
    // The mutability check runs even when the argument is empty, so calling this on a frozen map
    // always throws.
    this.checkMutable();
    if (!linkedHashMap.isEmpty()) {
      this.putAll(linkedHashMap);
    }
  }

  public final boolean isMutable() {
    return this.mutable;
  }

  @Override
  public final Set entrySet() {
    // An empty map returns the immutable Collections.emptySet(), and equals and hashCode iterate
    // this set.
    return this.isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  // Byte array values are compared by content.
  @Override
  public final boolean equals(final Object obj) {
    if (obj instanceof Map) {
      Map map = (Map) obj;
      if (this == map) {
        return true;
      }
      // Once the sizes match, it is enough that every key of this map is present in the other with
      // an equal value.
      if (this.size() != map.size()) {
        return false;
      }
      Iterator iterator = this.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        if (!map.containsKey(entry.getKey())) {
          return false;
        }
        Object value = entry.getValue();
        Object other = map.get(entry.getKey());
        boolean same = value instanceof byte[] && other instanceof byte[]
            ? Arrays.equals((byte[]) value, (byte[]) other)
            : value.equals(other);
        if (!same) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public final void checkMutable() {
    if (!this.mutable) {
      throw new UnsupportedOperationException();
    }
  }

  // Byte array keys and values are hashed by content.
  @Override
  public final int hashCode() {
    // Each array hash starts at the array's length, folds in the signed bytes with factor 31, and
    // is bumped from 0 to 1; for example {1,2} gives (2*31+1)*31+2 = 1955. Key and value hashes
    // are XORed and then summed, so entry order does not change the result.
    int result = 0;
    Iterator iter = this.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      Object key = entry.getKey();
      int keyHash;
      if (key instanceof byte[]) {
        byte[] bytes = (byte[]) key;
        keyHash = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
          keyHash = keyHash * 31 + bytes[i];
        }
        if (keyHash == 0) {
          keyHash = 1;
        }
      } else {
        keyHash = key.hashCode();
      }

      Object value = entry.getValue();
      int valueHash;
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        valueHash = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
          valueHash = valueHash * 31 + bytes[i];
        }
        if (valueHash == 0) {
          valueHash = 1;
        }
      } else {
        valueHash = value.hashCode();
      }
      result += keyHash ^ valueHash;
    }

    return result;
  }

  @Override
  public final Object put(Object key, Object value) {
    this.checkMutable();
    // Nulls are rejected here so that equals and hashCode can call methods on every key and value.
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    return super.put(key, value);
  }

  @Override
  public final void putAll(Map map) {
    this.checkMutable();
    // Every key and value is checked before any insert, so a null anywhere leaves this map
    // unchanged.
    Iterator keys = map.keySet().iterator();

    while (keys.hasNext()) {
      Object key = keys.next();
      Objects.requireNonNull(key);
      Objects.requireNonNull(map.get(key));
    }

    super.putAll(map);
  }

  @Override
  public final Object remove(Object key) {
    this.checkMutable();
    return super.remove(key);
  }
}
