/*
 * Opens the store listing for the given context's own package name.
 */
package app.core;

import android.content.Context;

/**
 * Opens this app's page in the store.
 */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    public static void open(Object context) {
        // Any other object, null included, is ignored and nothing opens.
        if (context instanceof Context) {
            Context ctx = (Context) context;
            NavigationUtils.openMarketListing(ctx, ctx.getPackageName());
        }
    }
}
