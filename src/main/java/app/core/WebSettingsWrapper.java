/*
 * Keeps the WebSettings boundary interface passed in at construction in a single field and adds no
 * behavior of its own.
 */
package app.core;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class WebSettingsWrapper {
    public final WebSettingsBoundaryInterface boundary;

    public WebSettingsWrapper(WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

}
