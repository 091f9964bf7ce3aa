/*
 * A plain record pairing a type with a value type and the ModelLoaderFactory registered for them.
 */
package app.core;

public final class TypeAdapterEntry {
	public final Class<?> valueType;
	public final Class<?> type;
	public final ModelLoaderFactory registry;

	public TypeAdapterEntry(Class<?> cls, Class<?> cls2, ModelLoaderFactory registry) {
		this.type = cls;
		this.valueType = cls2;
		this.registry = registry;
	}
}
