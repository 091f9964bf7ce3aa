/*
 * Captures the generic type List<Object> for Gson through a TypeToken subclass.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken2 extends TypeToken<List<Object>> {
    public ObjectListTypeToken2() {
    }
}
