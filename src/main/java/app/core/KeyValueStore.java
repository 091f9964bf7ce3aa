/*
 * A store that maps String keys to ScriptValue entries, with put, get and a membership test.
 */
package app.core;

public interface KeyValueStore {
    void put(String str, ScriptValue scriptValue);

    ScriptValue get(String text);

    boolean containsKey(String str);

}
