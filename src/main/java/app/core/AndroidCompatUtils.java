/*
 * Static wrappers around single platform calls, each taking its receiver or Context as an argument
 * and returning the platform result unchanged.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.StrictMode;

public abstract class AndroidCompatUtils {

    public static int hasUpdateDeviceStatsPermission(Context context) {
        // Returns the raw check result, PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED
        // (-1), not a boolean.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder builder) {
        // 1 is AudioTrack.MODE_STREAM.
        return builder.setTransferMode(1);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed.
        return audioManager.getDevices(2);
    }
}
