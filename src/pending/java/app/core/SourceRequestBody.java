package app.core;

import okio.ByteString;

import java.io.File;

/**
 * A request body over one of three sources, chosen by sourceType: 0 is a File, 1 is a
 * ByteString, and any other value is a wrapped RequestBodyBase. The source must match its
 * type, or the casts throw ClassCastException.
 */
public final class SourceRequestBody extends RequestBodyBase {
   public final int sourceType;
   public final Object source;
   public final ContentMediaType mediaType;

   public SourceRequestBody(RequestBodyBase body, ContentMediaType mediaType) {
      // Wrapping another body always uses type 2, which means delegation.
      this.sourceType = 2;
      this.source = body;
      this.mediaType = mediaType;
   }

   public SourceRequestBody(Object source, ContentMediaType mediaType, int sourceType) {
      this.sourceType = sourceType;
      this.source = source;
      this.mediaType = mediaType;
   }

   @Override
   public final long contentLength() {
      long length;
      switch(this.sourceType) {
      case 0:
         // File.length() returns 0 for a file that does not exist.
         length = ((File)this.source).length();
         break;
      case 1:
         length = ((ByteString)this.source).size();
         break;
      default:
         length = ((RequestBodyBase)this.source).contentLength();
      }

      return length;
   }

   @Override
   public final ContentMediaType contentType() {
      return this.mediaType;
   }

   @Override
   public final void writeTo(BufferedSinkLike sink) {
      switch(this.sourceType) {
      case 0:
         SourceHandle fileSource = CoroutineUtils.source((File)this.source);

         try {
            sink.writeAll(fileSource);
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               // The file source is closed on both paths. On failure it is closed with the error,
               // and that error is then rethrown.
               CoreUtils.closeFinally(fileSource, error);
            }
         }
         CoreUtils.closeFinally(fileSource, null);
         break;
      case 1:
         sink.write((ByteString)this.source);
         break;
      default:
         ((RequestBodyBase)this.source).writeTo(sink);
      }

   }
}
