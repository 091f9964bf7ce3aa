/*
 * Re-exposes the web share handler under this package, adding nothing.
 */
package com.tordevio.v4.web.handler;

public class ShareHandler extends com.tordevio.larkplayer.feature.web.handler.ShareHandler {}
