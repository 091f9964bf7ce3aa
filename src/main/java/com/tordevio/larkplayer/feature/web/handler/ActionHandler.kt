/*
 * Open subclass of WebViewBridge2 that adds no members of its own.
 */
package com.tordevio.larkplayer.feature.web.handler

import app.core.WebViewBridge2

open class ActionHandler : WebViewBridge2()
