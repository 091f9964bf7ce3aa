/*
 * A base class for JavaScript bridge handlers reached through URIs. handleUrl takes the host as
 * the module name and the first path segment as the method name, and reads the req_sn and value
 * query parameters. It finds a public method of that name by reflection, which must carry
 * @HandlerMethod, and wraps it in a BridgeMethodInvoker. The invoker is cached under the joined
 * module and method key, then called with the value and request id. Lookup and invoke errors are
 * printed, not thrown. The addMethodParam overloads skip a null object or an empty name. The
 * Number overload also skips null values, and the String overload skips null or empty values.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.bridge.CallBack;
import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.HandlerMethodError;
import com.tordevio.hybrid.bridge.Parameter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class WebViewBridge2 {

    /**
     * Only successful lookups are cached, so a name that fails is searched again on every call.
     */
    private final HashMap<String, BridgeMethodInvoker>
            mHandlerMethodsCache = new LinkedHashMap<String,
                    BridgeMethodInvoker>();
    protected Context context = InitProvider.application;
    /**
     * Filled on the first handleUrl call. findHandlerMethod reads it, so it must be set before
     * that method runs.
     */
    private Method[] mHandlerMethods;
    protected WebView mWebView;

    private static final String TAG = "zs";

    public final BridgeMethodInvoker findHandlerMethod(String moduleName,
            String methodName) throws HandlerMethodError {

        BridgeMethodInvoker meth = null;

        Method[] methods = mHandlerMethods;

        // The first method with a matching name wins. getMethods returns methods in no fixed
        // order, so overloads that share a name are picked unpredictably.
        for (Method method : methods) {

            if (method.getName().equals(methodName)) {

                // A name match without the annotation throws at once, even if a later overload
                // with the same name carries it.
                if (method.getAnnotation(HandlerMethod.class) == null) {

                    throw new HandlerMethodError(method.getName()
                            + "can't be invoke by Javascript! @HandlerMethod annotation couldn't be found!");
                }
                meth = new BridgeMethodInvoker();
                meth.target = this;
                meth.method = method;
                // callbackId is set only when both names are non-empty, and it uses the same join
                // as handleUrl's cache key.
                if (!TextUtils.isEmpty(moduleName)
                        && !TextUtils.isEmpty(methodName)) {
                    meth.callbackId = HashUtils.join(moduleName, "/",
                            methodName);
                }
                meth.eventName = moduleName;
                break;
            }
        }

        if (meth == null) {
            throw new HandlerMethodError("non method matched");
        }

        return meth;
    }

    public void addMethodParam(JsonObject methodParam, String name,
            boolean value) {
        if (methodParam != null && !TextUtils.isEmpty(name)) {
            methodParam.addProperty(name, value);
        }
    }

    public void addMethodParam(JsonObject methodParam, String name,
            Number value) {
        if (methodParam != null && !TextUtils.isEmpty(name) && value != null) {
            methodParam.addProperty(name, value);
        }
    }

    public void addMethodParam(JsonObject methodParam, String name,
            char value) {
        if (methodParam != null && !TextUtils.isEmpty(name)) {
            methodParam.addProperty(name, value);
        }
    }

    public void addMethodParam(JsonObject methodParam, String name,
            String value) {
        // Unlike the boolean and char overloads, empty strings are dropped here as well.
        if (methodParam != null && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(value)) {
            methodParam.addProperty(name, value);
        }
    }

    public String getHandlerKey() {
        // Uses the runtime class name, so each subclass gets its own key.
        return this.getClass().getName();
    }

    public String getQueryParam(Uri uri, String key) {
        // Returns "" for a null uri or an empty key, but null when the key is simply absent from
        // the query.
        return uri != null && !TextUtils.isEmpty(key)
                ? uri.getQueryParameter(key) : "";
    }

    public WebView getWebView() {
        return mWebView;
    }

    public final void handleUrl(Uri uri) {

        String methodArgs = uri.getHost();
        // A URI with no path segments is ignored.
        if (uri.getPathSegments().isEmpty()) {
            return;
        }
        String methodName = uri.getPathSegments().get(0);
        // Either query value is null when the parameter is absent, and it is passed on as null.
        String requestId = uri.getQueryParameter("req_sn");
        String methodParam = uri.getQueryParameter("value");

        String queryCacheKey = HashUtils.join(methodArgs, "/", methodName);

        BridgeMethodInvoker cachedHandleMethod = mHandlerMethodsCache.get(queryCacheKey);

        if (cachedHandleMethod == null) {
            if (mHandlerMethods == null) {
                mHandlerMethods = this.getClass().getMethods();
            }

            try {
                cachedHandleMethod = findHandlerMethod(methodArgs, methodName);
                mHandlerMethodsCache.put(queryCacheKey, cachedHandleMethod);
            } catch (HandlerMethodError err1) {
                err1.printStackTrace();
            }
        }

        if (cachedHandleMethod != null) {
            try {
                cachedHandleMethod.invokeWithParams(methodParam, requestId);
            } catch (HandlerMethodError err2) {
                err2.printStackTrace();
            }
        }
    }

    @HandlerMethod
    @SuppressLint("StaticFieldLeak")
    public void mergeRequest(@Parameter("requestInfo") final
            JsonArray requestInfo, @CallBack final TypedKey callBack) {

        // Running on the thread pool executor lets concurrent merge requests run in parallel
        // instead of queuing on AsyncTask's serial default.
        new JsonLoadTask(this, requestInfo,
                callBack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * An empty hook for subclasses to override.
     */
    public void onDestroy() {
    }

    public void onStart() {
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }
}
