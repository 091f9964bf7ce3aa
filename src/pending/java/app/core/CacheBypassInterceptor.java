package app.core;

import java.util.concurrent.TimeUnit;

public final class CacheBypassInterceptor implements RequestInterceptor {
  public static final AppInfo MAX_AGE_CONTROL;

  public final CacheSettings cacheControl;

  static {
    // Converting seconds to seconds changes nothing, so maxStale is always Integer.MAX_VALUE; the
    // clamp only guards the int cast.
    TimeUnit unit = TimeUnit.SECONDS;
    long max = Integer.MAX_VALUE;
    long seconds = unit.toSeconds(max);
    int maxStale = seconds > max ? Integer.MAX_VALUE : (int) seconds;
    MAX_AGE_CONTROL =
        new AppInfo(false, false, -1, -1, false, false, false, maxStale, -1, false, false, false, null);
  }

  public CacheBypassInterceptor(CacheSettings cacheControl) {
    this.cacheControl = cacheControl;
  }

  @Override
  public final HttpResponseData intercept(InterceptorChain chain) {
    try {
      // When caching is allowed, the request goes on unchanged.
      if (cacheControl.allowCache) {
        HttpRequest request = ((ChainImpl) chain).request;
        return ((ChainImpl) chain).proceed(request);
      }

      // overwrite request cache control
      final HttpRequestBuilder builder = ((ChainImpl) chain).request.newBuilder();
      builder.cacheControl(MAX_AGE_CONTROL);
      HttpRequest request = builder.build();
      return ((ChainImpl) chain).proceed(request);
    } catch (Exception e) {
      // Any exception, including one thrown by proceed, leads to one more proceed with the
      // unmodified request.
      ChainImpl realChain = (ChainImpl) chain;
      return realChain.proceed(realChain.request);
    }
  }
}
