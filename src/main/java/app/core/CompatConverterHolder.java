/*
 * Builds one shared WebSettingsAdapter at class load, wrapping the converter taken from the loaded
 * WebView provider.
 */
package app.core;

public abstract class CompatConverterHolder {

	public static final WebSettingsAdapter converter =
			new WebSettingsAdapter(
					WebViewProviderLoader.webViewProvider.getWebkitToCompatConverter());

}
