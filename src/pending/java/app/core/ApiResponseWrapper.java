package app.core;

import com.tordevio.larkplayer.proto.PageResponse;

/**
 * Holds either data with a successful raw response, or an errorBody with an unsuccessful one and
 * null data. The factories enforce this match.
 */
public final class ApiResponseWrapper {
   public final Object data;
   public final RawHttpResponse rawResponse;
   public final ResponseBodyBase errorBody;

   public ApiResponseWrapper(RawHttpResponse rawResponse, Object data, MimeTypeSource errorBody) {
      this.rawResponse = rawResponse;
      this.data = data;
      this.errorBody = errorBody;
   }

   public static ApiResponseWrapper error(MimeTypeSource errorBody, RawHttpResponse response) {
      if(response.isSuccessful()) {
         throw new IllegalArgumentException("rawResponse should not be successful response");
      } else {
         return new ApiResponseWrapper(response, (Object)null, errorBody);
      }
   }

   public static ApiResponseWrapper fromPageResponse(PageResponse pageResponse) {
      ResponseBuilder builder = new ResponseBuilder();
      // Builds a synthetic 200 OK HTTP/1.1 response for a placeholder localhost request, so a
      // locally held PageResponse passes the success check.
      builder.code = 200;
      builder.message("OK");
      builder.protocol(HttpProtocol.HTTP_1_1);
      RequestBuilder request = new RequestBuilder();
      request.url("http://localhost/");
      builder.request(request.build());
      return success(pageResponse, builder.build());
   }

   public static ApiResponseWrapper success(Object response, RawHttpResponse rawResponse) {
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
      // Prints the raw response, not the data.
      return this.rawResponse.toString();
   }
}
