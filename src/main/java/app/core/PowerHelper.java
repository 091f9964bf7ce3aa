package app.core;

import android.app.KeyguardManager;
import android.os.PowerManager;

/**
 * Holds the system services that the power-saving screen asks about the screen state.
 */
public final class PowerHelper {
    public KeyguardManager keyguardManager;
    public PowerManager powerManager;
}
