/*
 * Lists three cache choices: sparse array, hash map, or no cache.
 */
package app.core;

public enum CacheType {
	SPARSE_ARRAY,
	HASH_MAP,
	NO_CACHE;
}
