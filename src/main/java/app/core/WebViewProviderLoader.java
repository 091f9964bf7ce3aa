/*
 * Creates the WebView provider factory once, in the class's static initializer, and exposes it
 * through webViewProvider. It asks ViewUtils for the provider's InvocationHandler and wraps a
 * dynamic proxy of WebViewProviderFactoryBoundaryInterface around that handler in a
 * WebViewProviderFactoryAdapter. It falls back to IncompatibleApkWebViewProviderFactory when the
 * factory class cannot be found.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

    public static final WebViewProviderFactory webViewProvider;

    static {
        WebViewProviderFactory result;
        load:
        {
            InvocationHandler handler;
            try {
                handler = ViewUtils.getWebViewProviderFactory();
            } catch (IllegalAccessException e) {
                // The other reflection failures are rethrown as RuntimeException. Thrown from a
                // static initializer, they surface as ExceptionInInitializerError and leave the
                // class unusable.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException e) {
                // fall back when the provider factory class is missing
                result = new IncompatibleApkWebViewProviderFactory();
                // Leaves the labeled block so that the proxy wrapping below is skipped.
                break load;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            result = new WebViewProviderFactoryAdapter(
                    (WebViewProviderFactoryBoundaryInterface) MediaLauncher.createProxy(
                            WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        webViewProvider = result;
    }
}
