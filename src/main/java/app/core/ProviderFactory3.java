/*
 * Factory that builds a CompareResult from a Context, an API key and a ResourceLookup.
 */
package app.core;

import android.content.Context;

public interface ProviderFactory3 {
  CompareResult createProvider(Context context, String apiKey, ResourceLookup contextProvider);
}
