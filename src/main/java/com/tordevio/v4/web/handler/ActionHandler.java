/*
 * Re-exposes the web action handler under this package, adding nothing.
 */
package com.tordevio.v4.web.handler;

public class ActionHandler extends com.tordevio.larkplayer.feature.web.handler.ActionHandler {}
