/*
 * Contract that produces an OkHttp Response from a MarkerInterface2 value.
 */
package app.core;

import okhttp3.Response;

public interface RequestInterceptor {

  Response intercept(MarkerInterface2 markerInterface);
}
