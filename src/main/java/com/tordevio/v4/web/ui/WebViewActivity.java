/*
 * Re-exposes the web view activity under this package, adding nothing.
 */
package com.tordevio.v4.web.ui;

public class WebViewActivity extends com.tordevio.larkplayer.feature.web.ui.WebViewActivity {}
