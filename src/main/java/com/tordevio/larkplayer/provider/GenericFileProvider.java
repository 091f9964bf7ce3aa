/*
 * Fills in an intent that shares several files at once. On API 24 and above, each file-scheme URI
 * becomes a content URI from this app's FileProvider authority, and every other URI passes through
 * unchanged. The intent then gets the given MIME type, ACTION_SEND_MULTIPLE, a "skip_preview"
 * extra, the URI list as EXTRA_STREAM and a read grant.
 */
package com.tordevio.larkplayer.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.core.SystemUtils;

public class GenericFileProvider extends FileProvider {
  public final static int INITIAL_VALUE=0;

  public static void shareMultipleFiles(Intent shareIntent, Context context, ArrayList<Uri> uris,
      String mimeType) {
    ArrayList<Uri> outUris = new ArrayList<>();
    for (Uri uri : uris) {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        if (uri != null && TextUtils.equals(uri.getScheme(), "file")) {
          File file = SystemUtils.uriToFile(uri);
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The authority must match a provider declared by the app. getUriForFile throws
            // IllegalArgumentException when the file lies outside that provider's configured
            // paths.
            uri = FileProvider.getUriForFile(context,
                "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.fileprovider",
                file);
          } else {
            uri = Uri.fromFile(file);
          }
        }
      }
      // Every input URI, including a null one, is added in its original order.
      outUris.add(uri);
    }
    shareIntent.setType(mimeType);
    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.putExtra("skip_preview", true);
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, outUris);
    // This flag lets receiving apps read the content URIs without holding storage permission
    // themselves.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }

}
