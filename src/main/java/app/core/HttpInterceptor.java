/*
 * An OkHttp interceptor whose behaviour depends on which constructor built it. Mode 0 tags each
 * request with a "net" header and a fixed set of app and device query parameters. Mode 1 turns a
 * SecurityException from the chain into an IOException that states the INTERNET permission and the
 * URL. Any other mode fills in standard headers, cookies and transparent gzip. The single source
 * field holds the constructor argument, and intercept casts it back to NetworkState, Context or
 * CookieJar, so mode and source must stay paired.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.wandoujia.udid.UDIDUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;
import okio.GzipSource;
import okio.Okio;

public final class HttpInterceptor implements Interceptor {
   /**
    * Selects the branch in intercept; only the constructors set it, to 0, 1 or 2.
    */
   public final int mode;
   /**
    * The constructor argument for the current mode; intercept casts it without checking, so it
    * must match mode.
    */
   public final Object source;

   public HttpInterceptor(NetworkState networkState) {
      this.mode = 0;
      this.source = networkState;
   }

   /**
    * Keeps the application context rather than the given one, so the interceptor does not hold a
    * shorter-lived context.
    */
   public HttpInterceptor(Context context) {
      this.mode = 1;
      this.source = context.getApplicationContext();
   }

   /**
    * A null jar is rejected here, at construction, instead of failing later in intercept.
    */
   public HttpInterceptor(CookieJar cookieJar) {
      this.mode = 2;
      if (cookieJar != null) {
         this.source = cookieJar;
      } else {
         Intrinsics.throwParameterIsNullNPE("cookieJar");
         throw null;
      }
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      switch (this.mode) {
      case 0: {
         Request originalRequest = chain.request();

         Request.Builder builder = originalRequest.newBuilder();
         builder.header("net", ((NetworkState) this.source).type);
         HttpUrl url = originalRequest.url();
         HttpUrl newUrl = null;
         if (url != null) {
            // The static version, code, udid and channel values are filled in on the first request
            // that finds either version field null, and later requests reuse them.
            if (Intrinsics.versionName == null || Intrinsics.versionCode == null) {
               LarkPlayerApplication application = LarkPlayerApplication.instance;
               Intrinsics.versionName = AppUtils3.getVersionName(application);
               Intrinsics.versionCode = String.valueOf(AppUtils3.getVersionCode(application));
               Intrinsics.udid = UDIDUtil.getUDID(application);
               Intrinsics.channel = AppPrefs.getFirstChannel();
            }

            // Parameters are appended to any existing query, so a URL that already carries "v"
            // ends up with that key twice.
            HttpUrl.Builder urlBuilder = url.newBuilder();
            urlBuilder.addQueryParameter("v", Intrinsics.versionName);
            urlBuilder.addQueryParameter("vc", Intrinsics.versionCode);
            urlBuilder.addQueryParameter("u", Intrinsics.udid);
            urlBuilder.addQueryParameter("ch", Intrinsics.channel);
            urlBuilder.addQueryParameter("pn", LarkPlayerApplication.instance.getPackageName());
            urlBuilder.addQueryParameter("lang", Intrinsics.getLanguage());
            urlBuilder.addQueryParameter("region", LazyFactory2.getRegion(LarkPlayerApplication.instance));
            urlBuilder.addQueryParameter("networkCountryIso", AppUtils3.getRegion(LarkPlayerApplication.instance));
            urlBuilder.addQueryParameter("locale", Locale.getDefault().toString());
            urlBuilder.addQueryParameter("apiVersion", "2");
            urlBuilder.addQueryParameter("os", String.valueOf(Build.VERSION.SDK_INT));
            urlBuilder.addQueryParameter("random_id", String.valueOf(AppPrefs.getRandomId()));
            SparseArray entries = BannerResources.themes;
            urlBuilder.addQueryParameter("theme", String.valueOf(AppHelper3.getThemeId(LarkPlayerApplication.instance)));
            newUrl = urlBuilder.build();
         }

         builder.url(newUrl);
         return chain.proceed(builder.build());
      }
      case 1: {
         Request request = chain.request();

         try {
            return chain.proceed(request);
         } catch (SecurityException e) {
            // A result of 0 is PERMISSION_GRANTED, so the message reads "INTERNET permission
            // granted: true, url: ..." or false.
            boolean granted = ContextCompat.checkSelfPermission((Context) this.source, "android.permission.INTERNET") == 0;
            StringBuilder message = new StringBuilder("INTERNET permission granted: ");
            message.append(granted);
            message.append(", url: ");
            HttpUrl url = request.url();
            message.append(url != null ? url.toString() : null);
            // sneakyThrow itself throws the wrapped IOException, with the SecurityException as its
            // cause; the outer throw is never reached.
            throw sneakyThrow(new IOException(message.toString(), e));
         }
      }
      default: {
         Request request = chain.request();
         Request.Builder builder = request.newBuilder();
         RequestBody body = request.body();
         // Body headers are set only when there is a body, and Content-Length and chunked
         // Transfer-Encoding are kept mutually exclusive.
         if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null) {
               builder.header("Content-Type", contentType.toString());
            }

            // A length of -1 means unknown, so the body is sent chunked; a 42-byte body instead
            // gets "Content-Length: 42" and no Transfer-Encoding.
            long contentLength = body.contentLength();
            if (contentLength != -1L) {
               builder.header("Content-Length", String.valueOf(contentLength));
               builder.removeHeader("Transfer-Encoding");
            } else {
               builder.header("Transfer-Encoding", "chunked");
               builder.removeHeader("Content-Length");
            }
         }

         String host = request.header("Host");
         HttpUrl url = request.url();
         // Host is derived from the URL only when the caller did not set one.
         if (host == null) {
            builder.header("Host", Util.hostHeader(url, false));
         }

         if (request.header("Connection") == null) {
            builder.header("Connection", "Keep-Alive");
         }

         boolean transparentGzip = false;
         // gzip is requested only when the caller set neither Accept-Encoding nor Range;
         // transparentGzip records that this interceptor asked for it, and the response is
         // decompressed below only in that case.
         if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
            builder.header("Accept-Encoding", "gzip");
            transparentGzip = true;
         }

         CookieJar cookieJar = (CookieJar) this.source;
         if (url == null) {
            Intrinsics.throwParameterIsNullNPE("url");
            throw null;
         }

         // The cookies stored for this URL are joined into one header; if there are none, no
         // Cookie header is sent.
         List<Cookie> cookies = cookieJar.loadForRequest(url);
         if (!cookies.isEmpty()) {
            builder.header("Cookie", cookieHeader(cookies));
         }

         if (request.header("User-Agent") == null) {
            builder.header("User-Agent", "okhttp/4.9.0");
         }

         Response response = chain.proceed(builder.build());
         // Set-Cookie headers from the response go back into the same jar before the response is
         // rebuilt.
         HttpHeaders.receiveHeaders(cookieJar, url, response.headers());
         Response.Builder responseBuilder = response.newBuilder();
         // The rebuilt response reports the caller's original request, not the one with the added
         // headers.
         responseBuilder.request(request);
         if (transparentGzip) {
            String contentEncoding = response.header("Content-Encoding");
            if (StringUtils.equals("gzip", contentEncoding, true) && HttpHeaders.hasBody(response)) {
               ResponseBody responseBody = response.body();
               if (responseBody != null) {
                  GzipSource gzipSource = new GzipSource(responseBody.source());
                  // Content-Encoding and Content-Length describe the compressed bytes, so both are
                  // dropped once the body is wrapped in a decompressing source.
                  Headers.Builder strippedHeaders = response.headers().newBuilder();
                  strippedHeaders.removeAll("Content-Encoding");
                  strippedHeaders.removeAll("Content-Length");
                  responseBuilder.headers(strippedHeaders.build());

                  String contentType = response.header("Content-Type");
                  // A length of -1 marks the decompressed size as unknown.
                  responseBuilder.body(new RealResponseBody(contentType, -1L, Okio.buffer(gzipSource)));
               }
            }
         }

         return responseBuilder.build();
      }
      }
   }

   // Joins cookies into a single Cookie header value.
   private static String cookieHeader(List<Cookie> cookies) {
      // Cookies a=1 and b=2 give "a=1; b=2"; a single cookie gets no separator.
      StringBuilder cookieHeader = new StringBuilder();
      for (int i = 0; i < cookies.size(); i++) {
         if (i > 0) {
            cookieHeader.append("; ");
         }
         Cookie cookie = cookies.get(i);
         cookieHeader.append(cookie.name()).append('=').append(cookie.value());
      }
      return cookieHeader.toString();
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception escape a method that does not declare it; the
      // method never returns normally.
      throw (T) thrown;
   }
}
