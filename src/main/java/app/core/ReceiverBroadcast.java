package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.install.InstallState;

/**
 * A receiver whose kind picks what it serves. Kind 1 hands the install status broadcasts of this
 * app's own updates to an AppUpdateListenerRegistry.
 */
public final class ReceiverBroadcast extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ReceiverBroadcast(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppUpdateListenerRegistry registry = (AppUpdateListenerRegistry) this.target;
        // A broadcast about another app's update is not passed on.
        if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
            return;
        }
        InstallState state = InstallState.a(intent.getIntExtra("install.status", 0),
                intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L),
                intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
        registry.notifyStateUpdate(state);
    }
}
