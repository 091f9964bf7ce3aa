/*
 * Binds a JSON parameter string from a web page to the arguments of one reflected method on a
 * WebViewBridge2 target, invokes that method, and posts any return value back into the target's
 * WebView. The caller sets method, target and callbackId before calling invokeWithParams. Each
 * call rebuilds args, puts a wrapper object into a trailing CallBack or EventListener slot, and
 * converts the other parameters from the JSON by their Parameter keys. It then calls the method
 * reflectively, and sendResult wraps the result with the request serial and hands it to
 * JsInvocation. Parse, conversion and reflection failures all surface as HandlerMethodError.
 */
package app.core;

import android.text.TextUtils;
import android.webkit.WebView;

import com.tordevio.hybrid.bridge.CallBack;
import com.tordevio.hybrid.bridge.EventListener;
import com.tordevio.hybrid.bridge.HandlerMethodError;
import com.tordevio.hybrid.bridge.HandlerParseError;
import com.tordevio.hybrid.bridge.Parameter;
import com.tordevio.hybrid.bridge.ResultObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BridgeMethodInvoker {
    /**
     * One shared static Gson parses the params string for every invoker.
     */
    public static final Gson gson = new Gson();
    /**
     * Replaced by a new array on each invokeWithParams call, so it holds only the arguments of the
     * latest call.
     */
    public Object[] args;
    /**
     * Passed to JsInvocation as the identifier of the page-side receiver when sendResult posts a
     * value.
     */
    public String callbackId;
    public String eventName;
    public Method method;
    public WebViewBridge2 target;

    /**
     * params is expected to parse as a JSON object. resSn is the request serial: it is handed to a
     * CallBack wrapper, and when it is non-empty it also lets a non-void return value be sent
     * back.
     */
    public final void invokeWithParams(String params, String resSn) throws HandlerMethodError {
        Annotation annotation;
        Method method = this.method;
        Class<?>[] parameterTypes = method.getParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        int length = parameterTypes.length;
        this.args = new Object[length];
        if (length > 0) {
            // Only the last parameter's first annotation is examined; an unannotated last
            // parameter yields none.
            annotation = parameterAnnotations[length - 1].length > 0 ? parameterAnnotations[length - 1][0] : null;
        } else {
            annotation = null;
        }
        // A trailing callback or event listener parameter is filled in here, not from the JSON
        int length2 = length;
        if (annotation != null) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            Object[] argArray = this.args;
            if (annotationType == CallBack.class) {
                length2 = length - 1;
                // The CallBack wrapper receives resSn so it can answer this request later. length2
                // drops by one, so the JSON loop below never touches this slot.
                argArray[length2] = new TypedKey(this, resSn);
            } else {
                Class<? extends Annotation> annotationType2 = annotation.annotationType();
                length2 = length;
                if (annotationType2 == EventListener.class) {
                    length2 = length - 1;
                    // An EventListener wrapper gets only this invoker and no request serial.
                    argArray[length2] = new ItemHolder(this);
                }
            }
        }
        // When no parameter is left for JSON binding, params is never parsed at all.
        if (length2 > 0) {
            try {
                // Gson returns null for a null string, and in that case every Parameter-annotated
                // argument below becomes null.
                JsonObject jsonObject = (JsonObject) gson.fromJson(params, JsonObject.class);
                Annotation[] annotations = new Annotation[length2];
                int i = 0;
                while (i < length2) {
                    Class<?> cls = parameterTypes[i];
                    Annotation[] paramAnnotations = parameterAnnotations[i];
                    if (paramAnnotations == null || paramAnnotations.length == 0) {
                        // A parameter with no annotation receives the whole raw params string, not
                        // one field of it.
                        this.args[i] = params;
                    } else {
                        int length3 = paramAnnotations.length;
                        int j = 0;
                        // Each annotation on the parameter must be @Parameter. If there are
                        // several, each one overwrites args[i], so the last key wins.
                        while (j < length3) {
                            Annotation paramAnnotation = paramAnnotations[j];
                            if (paramAnnotation == null) {
                                throw new HandlerParseError("The Annotation Type of the Parameter required!");
                            }
                            Class<? extends Annotation> paramAnnotationType = paramAnnotation.annotationType();
                            if (paramAnnotationType != Parameter.class) {
                                throw new HandlerParseError("The Annotation Type of the Parameter can't be " + paramAnnotationType.getSimpleName());
                            }
                            String key = ((Parameter) paramAnnotation).value();
                            JsonElement jsonElement = jsonObject != null ? jsonObject.get(key) : null;
                            // A missing key and an explicit JSON null both give null. For a
                            // primitive parameter, Method.invoke later rejects that null with
                            // IllegalArgumentException.
                            if (jsonElement == null || jsonElement.toString().equals("null")) {
                                this.args[i] = null;
                            } else if (cls == String.class) {
                                this.args[i] = jsonElement.getAsString();
                            } else if (cls == Boolean.TYPE || cls == Boolean.class) {
                                this.args[i] = Boolean.valueOf(jsonElement.getAsBoolean());
                            } else if (cls == JsonObject.class) {
                                this.args[i] = jsonElement.getAsJsonObject();
                            } else if (cls == JsonArray.class) {
                                this.args[i] = jsonElement.getAsJsonArray();
                            } else if (cls == Integer.TYPE || cls == Integer.class) {
                                this.args[i] = Integer.valueOf(jsonElement.getAsInt());
                            } else if (cls == Long.TYPE || cls == Long.class) {
                                this.args[i] = Long.valueOf(jsonElement.getAsLong());
                            } else if (cls == Double.TYPE || cls == Double.class) {
                                this.args[i] = Double.valueOf(jsonElement.getAsDouble());
                            } else if (cls == Short.TYPE || cls == Short.class) {
                                this.args[i] = Short.valueOf(jsonElement.getAsShort());
                            } else {
                                // A char is read as a number and cast, so {"c":65} yields 'A'.
                                // Types that match no branch, such as boxed Character, Byte or a
                                // custom class, leave the slot null.
                                if (cls == Float.TYPE || cls == Float.class) {
                                    this.args[i] = Float.valueOf(jsonElement.getAsFloat());
                                } else if (cls == Character.TYPE) {
                                    this.args[i] = Character.valueOf((char) jsonElement.getAsShort());
                                } else if (cls == Byte.TYPE) {
                                    this.args[i] = Byte.valueOf(jsonElement.getAsByte());
                                }
                            }
                            j++;
                        }
                    }
                    i++;
                }
            } catch (Exception e) {
                // HandlerParseError, Gson's number and cast errors, and any other exception thrown
                // while binding all end up here, wrapped together with the raw params.
                throw new HandlerMethodError("params: " + params + " can not is illegal");
            }
        }
        try {
            Object[] invokeArgs = this.args;
            WebViewBridge2 webViewBridge = this.target;
            Object result = (invokeArgs == null || invokeArgs.length == 0) ? method.invoke(webViewBridge, new Object[0]) : method.invoke(webViewBridge, invokeArgs);
            // A result is sent only when a serial was given and the method is not void. A null
            // returned from a non-void method is still sent.
            if (!TextUtils.isEmpty(resSn) && method.getReturnType() != Void.TYPE) {
                sendResult(result, resSn);
            }
        } catch (IllegalAccessException e) {
            throw new HandlerMethodError(e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new HandlerMethodError(e);
        } catch (InvocationTargetException e) {
            throw new HandlerMethodError(e);
        }
    }

    /**
     * Booleans are sent as numbers, so true reaches the page as value 1 and false as 0. Every
     * other value, including null, is set unchanged. The reply goes to the target's WebView under
     * callbackId, with an empty object name.
     */
    public final void sendResult(Object obj, String str) {
        ResultObject resultObject = new ResultObject();
        if (obj instanceof Boolean) {
            resultObject.setValue(((Boolean) obj).booleanValue() ? 1 : 0);
        } else {
            resultObject.setValue(obj);
        }
        resultObject.setRes_sn(str);
        JsInvocation jsInvocation = new JsInvocation();
        jsInvocation.objectName = "";
        WebView webView = this.target.getWebView();
        jsInvocation.invoke(this.callbackId, resultObject, webView);
    }
}
