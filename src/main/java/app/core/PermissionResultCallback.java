package app.core;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.v4.gui.base.BaseMusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the notification permission request that a storage guide started: the activity then
 * gets the storage result, 0 when audio permission is missing and -1 when it is held. Kind 0 is
 * the Android U guide's, kind 1 the older guide's; both report the same way.
 */
public final class PermissionResultCallback extends Lambda implements Function1 {
    public final AppCompatActivity activity;
    public final int kind;

    public PermissionResultCallback(AppCompatActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.activity instanceof BaseMusicActivity) {
            ((BaseMusicActivity) this.activity).onStoragePermissionResult(!Checks.hasAudioPermission() ? 0 : -1);
        }
        return Unit.INSTANCE;
    }
}
