package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheBypassInterceptor implements Interceptor {
  public static final CacheControl MAX_AGE_CONTROL;

  public final NetworkState cacheControl;

  static {
    // Converting seconds to seconds changes nothing, so maxStale is always Integer.MAX_VALUE; the
    // clamp only guards the int cast.
    TimeUnit unit = TimeUnit.SECONDS;
    long max = Integer.MAX_VALUE;
    long seconds = unit.toSeconds(max);
    int maxStale = seconds > max ? Integer.MAX_VALUE : (int) seconds;
    // Only max-stale is set, so any cached response is accepted however old it is.
    MAX_AGE_CONTROL = new CacheControl.Builder().maxStale(maxStale, TimeUnit.SECONDS).build();
  }

  public CacheBypassInterceptor(NetworkState cacheControl) {
    this.cacheControl = cacheControl;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request;
    try {
      // When caching is allowed, the request goes on unchanged.
      if (cacheControl.allowCache) {
        request = chain.request();
      } else {
        // overwrite request cache control
        final Request.Builder builder = chain.request().newBuilder();
        builder.cacheControl(MAX_AGE_CONTROL);
        request = builder.build();
      }
    } catch (Exception e) {
      // An exception while preparing the request leads to proceeding with the unmodified
      // request.
      request = chain.request();
    }
    return chain.proceed(request);
  }
}
