/*
 * Contract for objects that can describe themselves as an Android Bundle.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
    Bundle toBundle();
}
