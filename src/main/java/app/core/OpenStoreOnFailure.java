/*
 * Error callback that responds to any failure by opening the store listing for the activity's own
 * package name.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class OpenStoreOnFailure implements ErrorCallback {
    public final FragmentActivity activity;

    public OpenStoreOnFailure(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Exception exception) {
        Context context = this.activity;

        // Both the captured activity and the exception must be non-null; the exception is
        // otherwise unused.
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("$activity");
            throw null;
        }
        if (exception == null) {
            Intrinsics.throwParameterIsNullNPE("it");
            throw null;
        }

        NavigationUtils.openMarketListing(context, context.getPackageName());
    }
}
