package app.core;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class JsonLoadTask extends AsyncTask {
    public final WebViewBridge2 adapter;
    public final TypedKey callback;
    public final JsonArray json;

    /**
     * Runs on the AsyncTask worker thread, so sendResult is called there too. A null parse result is
     * reported as null and an empty list as an empty map. The task itself returns null.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Type listType = (new ObjectListTypeToken2()).getType();
        List list = (List) new Gson().fromJson(this.json, listType);
        TypedKey callback = this.callback;
        if (list != null) {
            HashMap result = new HashMap<>();
            ReflectedInstance handler = new ReflectedInstance(this.adapter);
            Iterator iterator = list.iterator();

            // Each entry names a method of this handler that takes no parameters; its value is answered under that name.
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                try {
                    result.put(name, handler.invoke(name));
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }

            callback.descriptor.sendResult(result, callback.key);
        } else {
            callback.descriptor.sendResult(null, callback.key);
        }

        return null;
    }

    public JsonLoadTask(WebViewBridge2 adapter, JsonArray json, TypedKey callback) {
        super();
        this.adapter = adapter;
        this.json = json;
        this.callback = callback;
    }
}
