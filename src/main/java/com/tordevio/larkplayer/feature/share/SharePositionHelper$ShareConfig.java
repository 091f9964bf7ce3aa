/*
 * Holds a single flag, showOutside, which starts true; other code reads the private field through
 * the static access$100 and changes it with setShowOutside.
 */
package com.tordevio.larkplayer.feature.share;

import androidx.annotation.Keep;

import app.core.PlaceholderBase;

@Keep
 class SharePositionHelper$ShareConfig {

  private boolean showOutside = true;

  private SharePositionHelper$ShareConfig() {
  }

  public static boolean access$100(SharePositionHelper$ShareConfig config) {
    return config.showOutside;
  }

  public SharePositionHelper$ShareConfig(PlaceholderBase marker) {
    this();
  }

  public void setShowOutside(boolean showOutside) {
    this.showOutside = showOutside;
  }
}
