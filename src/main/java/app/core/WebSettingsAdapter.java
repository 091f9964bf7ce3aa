/*
 * Turns a platform WebSettings into a wrapper over the support-library boundary interface, using
 * the converter supplied at construction.
 */
package app.core;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Wraps the {@link WebSettingsBoundaryInterface} API.
 */
public class WebSettingsAdapter {

    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsAdapter(@NonNull WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    @NonNull
    public WebSettingsWrapper wrapSettings(@NonNull WebSettings webSettings) {
        // The converter returns an object from the WebView provider, and castToSuppLibClass
        // proxies it as WebSettingsBoundaryInterface so it can be called across classloaders.
        return new WebSettingsWrapper((WebSettingsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebSettingsBoundaryInterface.class, converter.convertSettings(webSettings)));
    }
}
