/*
 * Wraps the app's converter factory so Retrofit can ask it, type by type, for body converters and
 * use each one as a Retrofit converter.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit use one of the app's converter factories: createConverter reads response bodies,
 * createConverterWithAnnotations writes request bodies.
 */
public final class ConverterFactoryAdapter extends Converter.Factory {
    public final ConverterFactory factory;

    public ConverterFactoryAdapter(ConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        BodyConverter converter = factory.createConverter(type);
        // Null tells Retrofit this factory does not handle the type, so it moves on to its next
        // converter factory.
        return converter == null ? null : converter::convert;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        BodyConverter converter = factory.createConverterWithAnnotations(type, parameterAnnotations);
        // The converter's output is cast to RequestBody; anything else fails with
        // ClassCastException when a request is built.
        return converter == null ? null : value -> (RequestBody) converter.convert(value);
    }
}
