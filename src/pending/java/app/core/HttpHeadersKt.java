package app.core;

import okio.ByteString;

import java.util.regex.Pattern;

public abstract class HttpHeadersKt {

    public static final boolean hasBody(HttpResponse response) {
        // HEAD responses never have a body.
        if (Intrinsics.areEqual(response.request.method, "HEAD")) {
            return false;
        }
        int i = response.code;
        // Any status outside 1xx other than 204 and 304 has a body. Example: 200 gives true. For
        // the remaining statuses, a body is assumed only with a known length or chunked encoding.
        if ((i < 100 || i >= 200) && i != 204 && i != 304) {
            return true;
        }
        if (TimeoutUtil.contentLength(response) == -1) {
            String s = response.headers.get("Transfer-Encoding");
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

    public static final void receiveHeaders(ConfigDefaults configDefaults, RequestUrl url, HeaderList headers) {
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
        // DEFAULT2 skips cookie parsing entirely.
        if (configDefaults == ConfigDefaults.DEFAULT2) {
            return;
        }
        Pattern pattern = CookieRules.pattern;
        ActivityResultHelper.parseAll(url, headers).isEmpty();
    }
}
