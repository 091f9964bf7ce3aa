/*
 * Runs one of several unrelated jobs, chosen by the integer given to the constructor and read once
 * in run(). Types 0 to 3 each build a four-entry local notification payload and pass it to the FCM
 * payload handler. Type 4 shows a long toast. Type 5 recomputes the secondary external storage
 * count and reports it when it differs from the stored one. Any other value may reset loudness
 * gain when the media stream is below maximum volume. Type 5 shares cached static state with
 * AppVersions and a stored preference, and the default branch reads and clears a static flag in
 * VolumeController.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import com.tordevio.larkplayer.feature.fcm.FcmService;
import com.tordevio.larkplayer.feature.fcm.model.LocalNotificationData;
import com.tordevio.larkplayer.feature.fcm.model.PayloadDataType;
import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.receiver.VolumeChangedReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class BackgroundTask4 implements Runnable {
    /**
     * Selects the branch of run(); every value outside 0 to 5 falls through to the volume branch.
     */
    public final int type;
    /**
     * Only the default branch checks this for null before use; the other branches call into it
     * without a check.
     */
    public final Context context;

    public BackgroundTask4(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                NotificationDebug.initChannel();
                // Cases 0 to 3 differ only in which type comes first in the list, which type the
                // click intent names (always that first one), and small differences in title text.
                // In each case the first two entries carry 0 and an image URL, and the last two
                // carry -2 and no image. The id "1" appears twice in each list.
                Strategy strategy = new Strategy("1", "continue_play", 0, "续播测试", "test local notification continue play", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy2 = new Strategy("2", "playlist_video", 0, "视频播放列表测试", "test local notification playlist video", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy3 = new Strategy("3", "unwatch_shorts", -2, "未播短视频", "test local notification unwatch shorts", null, null, null, null, null, null, 0, 0);
                Strategy strategy4 = new Strategy("1", "mv", -2, "MV for you", "test local notification mv", null, null, null, null, null, null, 0, 0);
                ArrayList arrayList = new ArrayList();
                arrayList.add(strategy);
                arrayList.add(strategy2);
                arrayList.add(strategy3);
                arrayList.add(strategy4);
                LocalNotificationData localNotificationData = new LocalNotificationData();
                localNotificationData.setStrategies(arrayList);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add("playing");
                localNotificationData.setFilters(arrayList2);
                localNotificationData.shouldHeadUp = true;
                // The click intent is built for the same type as the first strategy, here
                // continue_play.
                localNotificationData.clickIntent = DebugLog.createClickIntent("continue_play");
                // createPayloadHandler receives the context and a new message stamped with the
                // current time, and handlePush is invoked immediately on the thread running this
                // task.
                FcmService.createPayloadHandler(context, new PushMessage(true, "push_local_song", System.currentTimeMillis(), PayloadDataType.LOCAL_NOTIFICATION, localNotificationData)).handlePush();
                return;
            case 1:
                NotificationDebug.initChannel();
                Strategy strategy5 = new Strategy("1", "playlist_video", 0, "视频播放列表", "test local notification playlist video", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy6 = new Strategy("2", "continue_play", 0, "续播测试", "test local notification continue play", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy7 = new Strategy("3", "unwatch_shorts", -2, "未播短视频", "test local notification unwatch shorts", null, null, null, null, null, null, 0, 0);
                Strategy strategy8 = new Strategy("1", "mv", -2, "MV for you", "test local notification mv", null, null, null, null, null, null, 0, 0);
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(strategy5);
                arrayList3.add(strategy6);
                arrayList3.add(strategy7);
                arrayList3.add(strategy8);
                LocalNotificationData localNotificationData2 = new LocalNotificationData();
                localNotificationData2.setStrategies(arrayList3);
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add("playing");
                localNotificationData2.setFilters(arrayList4);
                localNotificationData2.shouldHeadUp = true;
                // Same structure as case 0, with playlist_video first and as the click target.
                localNotificationData2.clickIntent = DebugLog.createClickIntent("playlist_video");
                FcmService.createPayloadHandler(context, new PushMessage(true, "push_local_song", System.currentTimeMillis(), PayloadDataType.LOCAL_NOTIFICATION, localNotificationData2)).handlePush();
                return;
            case 2:
                NotificationDebug.initChannel();
                Strategy strategy9 = new Strategy("1", "unwatch_shorts", 0, "未播短视频", "test local notification unwatch shorts", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy10 = new Strategy("2", "playlist_video", 0, "视频播放列表", "test local notification playlist video", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy11 = new Strategy("3", "continue_play", -2, "续播测试", "test local notification continue play", null, null, null, null, null, null, 0, 0);
                Strategy strategy12 = new Strategy("1", "mv", -2, "MV for you", "test local notification mv", null, null, null, null, null, null, 0, 0);
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(strategy9);
                arrayList5.add(strategy10);
                arrayList5.add(strategy11);
                arrayList5.add(strategy12);
                LocalNotificationData localNotificationData3 = new LocalNotificationData();
                localNotificationData3.setStrategies(arrayList5);
                ArrayList arrayList6 = new ArrayList();
                arrayList6.add("playing");
                localNotificationData3.setFilters(arrayList6);
                localNotificationData3.shouldHeadUp = true;
                // Same structure again, with unwatch_shorts first and as the click target.
                localNotificationData3.clickIntent = DebugLog.createClickIntent("unwatch_shorts");
                FcmService.createPayloadHandler(context, new PushMessage(true, "push_local_song", System.currentTimeMillis(), PayloadDataType.LOCAL_NOTIFICATION, localNotificationData3)).handlePush();
                return;
            case 3:
                NotificationDebug.initChannel();
                Strategy strategy13 = new Strategy("1", "mv", 0, "MV for you", "test local notification mv", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy14 = new Strategy("2", "continue_play", 0, "续播测试", "test local notification continue play", null, "http://img.cdn.example/image/em-video/17e75726f5042d1447d7d3972c592396_400_225.webp", null, null, null, null, 0, 0);
                Strategy strategy15 = new Strategy("3", "unwatch_shorts", -2, "未播短视频", "test local notification unwatch shorts", null, null, null, null, null, null, 0, 0);
                Strategy strategy16 = new Strategy("1", "playlist_video", -2, "视频播放列表", "test local notification playlist video", null, null, null, null, null, null, 0, 0);
                ArrayList arrayList7 = new ArrayList();
                arrayList7.add(strategy13);
                arrayList7.add(strategy14);
                arrayList7.add(strategy15);
                arrayList7.add(strategy16);
                LocalNotificationData localNotificationData4 = new LocalNotificationData();
                localNotificationData4.setStrategies(arrayList7);
                ArrayList arrayList8 = new ArrayList();
                arrayList8.add("playing");
                localNotificationData4.setFilters(arrayList8);
                localNotificationData4.shouldHeadUp = true;
                // Same structure again, with mv first and as the click target.
                localNotificationData4.clickIntent = DebugLog.createClickIntent("mv");
                FcmService.createPayloadHandler(context, new PushMessage(true, "push_local_song", System.currentTimeMillis(), PayloadDataType.LOCAL_NOTIFICATION, localNotificationData4)).handlePush();
                return;
            case 4:
                // Duration 1 is Toast.LENGTH_LONG, and Toast.makeText needs a thread with a
                // Looper, so this case must run on one, such as the main thread.
                Toast.makeText(context, R.string.subtitle_battery_guide_detail, 1).show();
                return;
            case 5:
                // Reading the field makes sure DateFormatHolder is initialized.
                SimpleDateFormat simpleDateFormat = DateFormatHolder.format;
                // Stays 0 when the directory array is null or empty, or when the lookup throws,
                // and that 0 is then compared and stored below like any other count.
                int sdcardCount = 0;
                try {
                    int count = AppVersions.unusedCount;
                    // A cached count above 0 is reused. A count of 0 or less triggers a recompute,
                    // so a device with no secondary storage recomputes on every run, though it
                    // uses the cached directory array after the first non-null lookup.
                    if (count <= 0) {
                        if (AppVersions.externalFilesDirs == null) {
                            AppVersions.externalFilesDirs = context.getExternalFilesDirs("");
                        }
                        File[] fileArr = AppVersions.externalFilesDirs;
                        if (fileArr != null && fileArr.length != 0) {
                            // The first entry of getExternalFilesDirs is primary storage, so only
                            // the rest are counted: an array of two directories gives 1, and an
                            // array of one gives 0.
                            count = fileArr.length - 1;
                            AppVersions.unusedCount = count;
                            sdcardCount = count;
                        }
                    } else {
                        sdcardCount = count;
                    }
                } catch (Exception e) {
                    // The failure is reported but not rethrown, and execution continues with
                    // sdcardCount still 0.
                    SystemUtils.reportCaughtException(new IllegalStateException("isExistExternalSDCard fail", e));
                }
                // Reporting only on a difference keeps runs with an unchanged count silent. For
                // example, a stored 0 and a count of 1 set the user property, store 1 and report
                // one event.
                if (AppPrefs.getIntPref("key_sdcard_count") != sdcardCount) {
                    Analytics2.getInstance().setUserProperty("sdcard_count", sdcardCount);
                    // These calls take the value first and the key second, as the sdcard_count
                    // property call below also shows.
                    AppPrefs.setInt(sdcardCount, "key_sdcard_count");
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "UserLogUpdate";
                    event.setTrigger("cold_start");
                    event.setProperty("android", "data_source");
                    event.setProperty(Integer.valueOf(sdcardCount), "sdcard_count");
                    event.report();
                    return;
                }
                return;
            default:
                int defaultValue = VolumeChangedReceiver.defaultValue;
                if (context != null) {
                    obj = context.getSystemService("audio");
                } else {
                    obj = null;
                }
                // A null context, a null service or a service of another type all end as null
                // here, which skips the whole branch.
                if (!(obj instanceof AudioManager)) {
                    obj = null;
                }
                AudioManager audioManager = (AudioManager) obj;
                if (audioManager != null) {
                    // Stream 3 is AudioManager.STREAM_MUSIC; nothing happens when it is already at
                    // its maximum.
                    int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                    if (audioManager.getStreamVolume(3) < streamMaxVolume) {
                        SynchronizedLazy synchronizedLazy = VolumeController.lazyHelper;
                        // Only when volumeFromStage is set: a positive loudness gain is reset to 0
                        // and the flag is cleared, but a gain of 0 or less leaves the flag set.
                        // The unregister call runs in both cases.
                        if (VolumeController.volumeFromStage) {
                            if (PlaybackManager2.getLoudnessGain() > 0) {
                                PlaybackManager2.setLoudnessGain(0);
                                VolumeController.volumeFromStage = false;
                            }
                            // context cannot be null here, because a null context made
                            // audioManager null above.
                            ServiceProvider2.unregisterNetworkReceiver(context.getApplicationContext());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
