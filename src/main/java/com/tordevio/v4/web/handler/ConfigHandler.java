/*
 * Re-exposes the web config handler under this package, adding nothing.
 */
package com.tordevio.v4.web.handler;

public class ConfigHandler extends com.tordevio.larkplayer.feature.web.handler.ConfigHandler {}
