/*
 * Puts the given text on the system clipboard through ClipboardManager.setText, replacing whatever
 * was there before.
 */
package com.tordevio.hybrid.handler;

import android.content.ClipboardManager;
import android.content.Context;

import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

import app.core.WebViewBridge2;

public class SystemToolHandler extends WebViewBridge2 {

    @HandlerMethod
    public void copyToClipboard(@Parameter("content") String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(content);
    }
}
