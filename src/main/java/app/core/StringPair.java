/*
 * Holds a pair of final strings, key and value.
 */
package app.core;

public final class StringPair {
	public final String key, value;
	public StringPair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
