/*
 * Stand-in for the WebView support library boundary interface of the drop-data content provider
 * (newer than the androidx.webkit in the build); no member is called.
 */
package org.chromium.support_lib_boundary;

public interface DropDataContentProviderBoundaryInterface {
}
