/*
 * Stores the proxy_retention flag in Firebase Messaging's private preferences once the task it
 * listens to succeeds. The task's result object is ignored.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionWriter implements OnSuccessListener {
    public final Context context;
    public final boolean proxyRetention;

    @Override
    public final void onSuccess(Object obj) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        // apply() commits to memory at once and writes to disk asynchronously, so onSuccess does
        // not block.
        edit.apply();
    }

    public ProxyRetentionWriter(Context context, boolean z) {
        this.context = context;
        this.proxyRetention = z;
    }
}
