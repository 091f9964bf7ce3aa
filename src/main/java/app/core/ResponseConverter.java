package app.core;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an object of the type reported by getResponseType.
 */
public interface ResponseConverter {
    Object convert(ResponseBody body);

    Type getResponseType();
}
