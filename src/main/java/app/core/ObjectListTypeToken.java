/*
 * Gson TypeToken capturing List<Object> as a generic type at runtime.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken
extends TypeToken<List<Object>> {
    public ObjectListTypeToken() {
    }
}
