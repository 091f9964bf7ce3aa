/*
 * Maps a class's field names to their FieldInfo, including fields inherited from superclasses, and
 * keeps a sorted list of the names. Indexes are built once per class and cached, in one map for
 * case-sensitive indexes and another for case-insensitive ones. The constructor reads declared
 * fields, rejects duplicate names, then merges the superclass index taken from forClass. findField
 * normalises the name the same way before lookup.
 */
package app.core;

import com.google.api.client.util.FieldInfo;
import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class FieldNameIndex {
	/**
	 * Cache of indexes built with ignoreCase false, keyed by Class.
	 */
	public static final ConcurrentHashMap sensitiveCache = new ConcurrentHashMap();
	public static final ConcurrentHashMap insensitiveCache = new ConcurrentHashMap();
	public final boolean ignoreCase;
	/**
	 * Compares keys by reference, not by equals, so lookups only hit when the key is the same
	 * String instance. This is why findField interns its argument.
	 */
	public final IdentityHashMap fieldsByName = new IdentityHashMap();
	public final List names;

	public FieldNameIndex(Class<?> cls, boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
		// The condition is false only when ignoreCase is true and the class is an enum.
		ArgumentChecks.checkArgument("cannot ignore case on an enum: " + cls, (!ignoreCase) || (!cls.isEnum()));
		TreeSet names = new TreeSet(new FieldNameComparator(4, this));
		for (Field declaredField : cls.getDeclaredFields()) {
			FieldInfo declaredField2 = FieldInfo.of(declaredField);
			if (declaredField2 != null) {
				String str = declaredField2.getName();
				if (ignoreCase) {
					// Lowercasing uses Locale.US so the result does not depend on the device
					// locale. Interning makes the key usable with the identity map.
					str = str.toLowerCase(Locale.US).intern();
				}
				FieldInfo fieldInfo = (FieldInfo) this.fieldsByName.get(str);
				// With ignoreCase, fields "userId" and "userid" both become "userid" and fail here
				// with IllegalArgumentException.
				Preconditions.checkArgument(fieldInfo == null, "two fields have the same %sname <%s>: %s and %s", ignoreCase ? "case-insensitive " : "", str, declaredField, fieldInfo == null ? null : fieldInfo.getField());
				this.fieldsByName.put(str, declaredField2);
				names.add(str);
			}
		}
		Class superclass = cls.getSuperclass();
		if (superclass != null) {
			// Recursing through forClass reuses cached superclass indexes. The chain ends when
			// getSuperclass returns null.
			FieldNameIndex ordinal = forClass(superclass, ignoreCase);
			names.addAll(ordinal.names);
			for (Map.Entry entry : (Set<Map.Entry>) ordinal.fieldsByName.entrySet()) {
				String str2 = (String) entry.getKey();
				// A field declared in the subclass keeps its entry over a superclass field of the
				// same name.
				if (!this.fieldsByName.containsKey(str2)) {
					this.fieldsByName.put(str2, entry.getValue());
				}
			}
		}
		// Copies the sorted names into an unmodifiable list. A class with no accepted fields gets
		// the shared empty list.
		this.names = names.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(names));
	}

	public static FieldNameIndex forClass(Class<?> cls, boolean z) {
		ConcurrentHashMap concHashMap = z ? insensitiveCache : sensitiveCache;
		FieldNameIndex nameIndex = (FieldNameIndex) concHashMap.get(cls);
		if (nameIndex != null) {
			return nameIndex;
		}
		FieldNameIndex nameIndex2 = new FieldNameIndex(cls, z);
		FieldNameIndex putIfAbsent = (FieldNameIndex) concHashMap.putIfAbsent(cls, nameIndex2);
		// If two threads build an index for the same class at once, only the first stored index is
		// kept and returned to both.
		return putIfAbsent != null ? putIfAbsent : nameIndex2;
	}

	public FieldInfo findField(String str) {
		if (str != null) {
			if (this.ignoreCase) {
				str = str.toLowerCase(Locale.US);
			}
			// A null name skips normalisation and is looked up as is.
			str = str.intern();
		}
		return (FieldInfo) this.fieldsByName.get(str);
	}
}
