/*
 * Suspend lambda that, when run, passes its controller, WebView and content string to
 * WebViewController.run and returns that call's result. invoke uses create to make a new instance
 * bound to the given continuation and starts it at once with Unit.
 */
package app.core;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class WebViewLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {

    public final WebView webView;
    public final WebViewController controller;
    public final String content;

    public WebViewLoader(WebViewController controller, WebView webView, String str, Continuation continuation) {
        // The 2 is the lambda's arity, matching invoke's two arguments.
        super(2, continuation);
        this.controller = controller;
        this.webView = webView;
        this.content = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewLoader) create((HasPlaybackConfig) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured fields into a new instance, so each invoke runs on its own
        // object.
        return new WebViewLoader(this.controller, this.webView, this.content, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is checked before any work is done, so a failed result stops the call
        // before WebViewController.run.
        KotlinChecks.throwOnFailure(obj);
        return WebViewController.run(this.controller, this.webView, this.content);
    }
}
