/*
 * Re-exposes the web download handler under this package, passing the WebView and activity to its
 * parent.
 */
package com.tordevio.v4.web.handler;

import android.app.Activity;
import android.webkit.WebView;

public class DownloadHandler extends com.tordevio.larkplayer.feature.web.handler.DownloadHandler {

  public DownloadHandler(WebView view, Activity activity) {
    super(view, activity);
  }
}
