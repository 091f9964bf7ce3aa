/*
 * Reports a fixed bridge SDK version, code 1 and name "1.0", independent of the host app's package
 * version.
 */
package com.tordevio.hybrid.handler;

import com.tordevio.hybrid.bridge.HandlerMethod;

import app.core.WebViewBridge2;

public class SdkInfoHandler extends WebViewBridge2 {

    @HandlerMethod
    public int getSdkVersionCode() {
        return 1;
    }

    @HandlerMethod
    public String getSdkVersionName() {
        return "1.0";
    }
}
