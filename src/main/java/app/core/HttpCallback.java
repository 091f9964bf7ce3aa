/*
 * Two-way outcome handler for an HttpCall: a failure with its Throwable, or a wrapped response.
 */
package app.core;

public interface HttpCallback {
   void onFailure(HttpCall call, Throwable t);

   void onResponse(HttpCall call, ApiResponseWrapper response);
}
