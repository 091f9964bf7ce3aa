/*
 * A no-argument callback whose action is picked by kind: kind 0 shows the owner's volume bar and
 * reports a click with false, and any other kind posts message 2 on the owner's handler to run
 * 2000 ms later. It always returns Unit.
 */
package app.core;

import android.os.Handler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DelayedRefreshTask extends Lambda implements Function0 {
    public final int kind;
    public final VolumeController owner;

    public DelayedRefreshTask(VolumeController owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;

        if (kind == 0) {
            VolumeController controller = owner;
            controller.showVolumeBar();
            VolumeController.reportVolumeClick(false);
        } else {
            Handler handler = owner.handler;
            handler.sendMessageDelayed(owner.handler.obtainMessage(2), 2000L);
        }
        return result;
    }
}
