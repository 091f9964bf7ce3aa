/*
 * Bundles state built from an HttpHeaders object: its runtime class as a one-element type list, a
 * field index for that class, a target StringBuilder, and the headers wrapped in a TaggedHolder.
 */
package app.core;

import com.google.api.client.http.HttpHeaders;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class HttpHeaderParser {
    public final FieldNameIndex classInfo;
    public final StringBuilder builder;
    public final TaggedHolder headerData;
    public final List typeList;

    public HttpHeaderParser(HttpHeaders headers, StringBuilder builder) {
        Class clazz = headers.getClass();
        this.typeList = Arrays.asList(new Type[]{clazz});
        this.classInfo = FieldNameIndex.forClass(clazz, true);
        this.builder = builder;
        headerData = new TaggedHolder(headers);
    }

}
