/*
 * Re-exposes the web media handler under this package, passing the WebView and activity to its
 * parent.
 */
package com.tordevio.v4.web.handler;

import android.app.Activity;
import android.webkit.WebView;

public class MediaHandler extends com.tordevio.larkplayer.feature.web.handler.MediaHandler {

  public MediaHandler(WebView view, Activity activity) {
    super(view, activity);
  }
}
