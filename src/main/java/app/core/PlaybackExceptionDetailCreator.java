/*
 * Classifies playback errors by the type and message of their cause, and rebuilds
 * PlaybackExceptionDetail objects from a Parcel for the Parcelable framework. The two checks are
 * independent static helpers, while createFromParcel and newArray serve unmarshalling.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.PlaybackException;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.Locale;

public final class PlaybackExceptionDetailCreator implements Parcelable.Creator {
   /**
    * Messages are lowercased with Locale.ENGLISH so matching does not depend on the device locale.
    * A file data source cause matches "permission denied", and an unexpected loader cause matches
    * "permission denial" or "securityexception". A null exception, cause or message, and every
    * other cause type, gives false.
    */
   public static boolean isPermissionDenied(PlaybackException e) {
        Throwable throwable = e != null ? e.getCause() : null;
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof androidx.media3.datasource.FileDataSource.FileDataSourceException) {
            var c = throwable.getMessage();
            Locale locale = Locale.ENGLISH;
            return c != null && StringUtils.contains(StringFormats.lowerCase(locale, "ENGLISH", c, locale, "toLowerCase(...)"), "permission denied", false);
        }
        if (throwable instanceof androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException) {
            var c = throwable.getMessage();
          if (c != null) {
             Locale l = Locale.ENGLISH;
             c = StringFormats.lowerCase(l, "ENGLISH", c, l, "toLowerCase(...)");
             return StringUtils.contains(c, "permission denial", false) || StringUtils.contains(c, "securityexception", false);
           } else {
             return false;
           }
        }
        return false;
    }

   /**
    * True only when the cause is a file data source or file-not-found exception whose message says
    * "no such file or directory". A null exception, cause or message gives false.
    */
   public static boolean isFileNotFound(PlaybackException e) {
        Throwable throwable = e != null ? e.getCause() : null;
        if (!(throwable instanceof androidx.media3.datasource.FileDataSource.FileDataSourceException)
                && !(throwable instanceof java.io.FileNotFoundException)) {
            return false;
        }
        String c = throwable.getMessage();
        return c != null && c.toLowerCase(Locale.ENGLISH).contains("no such file or directory");
    }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      if (parcel == null) {
          KotlinSupport.throwParameterIsNull("parcel");
          throw null;
      } else {
         PlaybackExceptionDetail detail = new PlaybackExceptionDetail();
         detail.type = parcel.readString();
         detail.message = parcel.readString();
         detail.cause = parcel.readString();
         detail.stackTrace = parcel.readString();
         detail.errorCode = parcel.readInt();
         detail.uri = parcel.readString();
         detail.filePath = parcel.readString();
         detail.resolvedPath = parcel.readString();
         return detail;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Creates a typed array of the requested size with every slot empty.
      return new PlaybackExceptionDetail[size];
   }
}
