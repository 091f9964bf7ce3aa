/*
 * Streams a request body from a file, an in-memory ByteString or another RequestBody, and reports
 * its length and media type to OkHttp.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

/**
 * A request body over one of three sources, chosen by sourceType: 0 is a File, 1 is a
 * ByteString, and any other value is a wrapped RequestBody. The source must match its
 * type, or the casts throw ClassCastException.
 */
public final class SourceRequestBody extends RequestBody {
   public final int sourceType;
   public final Object source;
   public final MediaType mediaType;

   /**
    * Wraps another body and fixes sourceType at 2, so every call delegates to that body.
    */
   public SourceRequestBody(RequestBody body, MediaType mediaType) {
      this.sourceType = 2;
      this.source = body;
      this.mediaType = mediaType;
   }

   public SourceRequestBody(Object source, MediaType mediaType, int sourceType) {
      this.sourceType = sourceType;
      this.source = source;
      this.mediaType = mediaType;
   }

   @Override
   public final long contentLength() throws IOException {
      long length;
      switch(this.sourceType) {
      case 0:
         // File.length returns 0 when the file does not exist.
         length = ((File)this.source).length();
         break;
      case 1:
         length = ((ByteString)this.source).size();
         break;
      default:
         length = ((RequestBody)this.source).contentLength();
      }

      return length;
   }

   @Override
   public final MediaType contentType() {
      // Null when no media type was given.
      return this.mediaType;
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      switch(this.sourceType) {
      case 0:
         // The file source is closed on both paths. On failure, closeFinally receives the error
         // and the error is rethrown; on success it receives null.
         Source fileSource = Okio.source((File)this.source);

         try {
            sink.writeAll(fileSource);
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               CoreUtils.closeFinally(fileSource, error);
            }
         }
         CoreUtils.closeFinally(fileSource, null);
         break;
      case 1:
         sink.write((ByteString)this.source);
         break;
      // Only the wrapped body's bytes are used. The media type comes from this object.
      default:
         ((RequestBody)this.source).writeTo(sink);
      }

   }
}
