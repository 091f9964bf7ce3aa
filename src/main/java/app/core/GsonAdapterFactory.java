package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;


public final class GsonAdapterFactory extends ConverterFactory {
    public final Gson gson;

    public GsonAdapterFactory(Gson gson2) {
        this.gson = gson2;
    }

    @Override
    public final BodyConverter createConverter(Type type) {
        TypeToken tTypeToken = TypeToken.get(type);
        Gson gson2 = this.gson;
        return new GsonBodyConverter(gson2, gson2.getAdapter(tTypeToken));
    }

    /**
     * Annotations are not consulted; both methods pick the Gson adapter from the type alone and
     * differ only in wrapping it in GsonRequestBodyConverter instead of GsonBodyConverter.
     */
    @Override
    public final BodyConverter createConverterWithAnnotations(Type type, Annotation[] annotationArr) {
        TypeToken tTypeToken = TypeToken.get(type);
        Gson gson2 = this.gson;
        return new GsonRequestBodyConverter(gson2, gson2.getAdapter(tTypeToken));
    }
}
