/*
 * Holds the WebView provider's feature names in a HashSet, built once when the class is first
 * initialised.
 */
package app.core;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedNames {
    public static final HashSet SUPPORTED_NAMES = new HashSet(Arrays.asList(WebViewProviderLoader.webViewProvider.getWebViewFeatures()));
}
