/*
 * Implements Map.Entry's equals, hashCode and toString from the subclass's getKey and getValue. An
 * entry equals any Map.Entry whose key and value are equal, and a null key or value hashes as 0.
 */
package app.core;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {
	@Override
	public final boolean equals(Object other) {
		if (other instanceof Map.Entry) {
			Map.Entry that = (Map.Entry) other;
			return Checks.equalsNullable(getKey(), that.getKey())
				&& Checks.equalsNullable(getValue(), that.getValue());
		}
		return false;
	}
	@Override
	public final int hashCode() {
		Object key = getKey();
		Object value = getValue();
		return ((key == null) ? 0 : key.hashCode())
			^ ((value == null) ? 0 : value.hashCode());
	}
	@Override
	public final String toString() {
		return getKey() + "=" + getValue();
	}
}
