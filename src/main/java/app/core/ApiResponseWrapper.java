/*
 * Holds the result of an API call: the raw OkHttp response, plus a parsed body on success or an
 * error body on failure. The factories check the raw response's status. data is set only alongside
 * a successful response, and the error body only alongside an unsuccessful one. A mismatch throws
 * IllegalArgumentException.
 */
package app.core;

import com.tordevio.larkplayer.proto.PageResponse;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponseWrapper {
   public final Object data;
   public final Response rawResponse;
   public final ResponseBody errorBody;

   public ApiResponseWrapper(Response rawResponse, Object data, MimeTypeSource errorBody) {
      this.rawResponse = rawResponse;
      this.data = data;
      this.errorBody = errorBody;
   }

   public static ApiResponseWrapper error(MimeTypeSource errorBody, Response response) {
      if(response.isSuccessful()) {
         throw new IllegalArgumentException("rawResponse should not be successful response");
      } else {
         return new ApiResponseWrapper(response, (Object)null, errorBody);
      }
   }

   /**
    * Wraps a page response that did not come over HTTP. The synthetic 200 OK response passes the
    * check in success. OkHttp's Response.Builder needs a request, protocol, code and message, or
    * build throws.
    */
   public static ApiResponseWrapper fromPageResponse(PageResponse pageResponse) {
      Response.Builder builder = new Response.Builder();
      builder.code(200);
      builder.message("OK");
      builder.protocol(Protocol.HTTP_1_1);
      Request.Builder request = new Request.Builder();
      request.url("http://localhost/");
      builder.request(request.build());
      return success(pageResponse, builder.build());
   }

   public static ApiResponseWrapper success(Object response, Response rawResponse) {
      if(!rawResponse.isSuccessful()) {
         throw new IllegalArgumentException("rawResponse must be successful response");
      } else {
         return new ApiResponseWrapper(rawResponse, response, (MimeTypeSource)null);
      }
   }

   public final Object getData() {
      return this.data;
   }

   @Override
   public final String toString() {
      return this.rawResponse.toString();
   }
}
