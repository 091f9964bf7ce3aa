/*
 * Provides HTTP helpers for responses and cookies. hasBody decides from the request method, status
 * code, Content-Length and Transfer-Encoding whether a response carries a body. receiveHeaders
 * checks its three arguments by name, stops at once for the no-cookie jar, and otherwise parses
 * the cookies found in the headers for the given URL.
 */
package app.core;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;
import okio.ByteString;

import java.util.regex.Pattern;

public abstract class HttpHeadersKt {

    public static final boolean hasBody(Response response) {
        // A response to a HEAD request never counts as having a body, whatever its headers say.
        if (Intrinsics.areEqual(response.request().method(), "HEAD")) {
            return false;
        }
        int i = response.code();
        // Any status outside 1xx, 204 and 304 counts as having a body. For example, 200 returns
        // true here, while 204 falls through to the length checks below.
        if ((i < 100 || i >= 200) && i != 204 && i != 304) {
            return true;
        }
        // A status that normally has no body still counts as having one when it declares a
        // Content-Length other than -1, or when an unknown length comes with chunked transfer
        // encoding.
        if (HttpHeaders.contentLength(response) == -1) {
            String s = response.headers().get("Transfer-Encoding");
            if (!StringUtils.equals("chunked", s, true)) {
                return false;
            }
        }
        return true;
    }

    static {
        ByteString byteStringLike = ByteString.EMPTY;
        ProtocolCodecs.encodeUtf8("\"\\");
        ProtocolCodecs.encodeUtf8("\t ,=");
    }

    public static final void receiveHeaders(CookieJar configDefaults, HttpUrl url, Headers headers) {
        if (configDefaults == null) {
            Intrinsics.throwParameterIsNull("$this$receiveHeaders");
            throw null;
        }
        if (url == null) {
            Intrinsics.throwParameterIsNull("url");
            throw null;
        }
        if (headers == null) {
            Intrinsics.throwParameterIsNull("headers");
            throw null;
        }
        // NO_COOKIES skips cookie parsing entirely.
        if (configDefaults == CookieJar.NO_COOKIES) {
            return;
        }
        Pattern pattern = CookieRules.pattern;
        // Parses every cookie the headers carry for url.
        Cookie.parseAll(url, headers).isEmpty();
    }
}
