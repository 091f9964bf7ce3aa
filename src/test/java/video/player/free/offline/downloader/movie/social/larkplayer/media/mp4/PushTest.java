/*
 * Drives the app's push handling end to end with the test acting as sender. deliver builds a
 * RemoteMessage from a data map and hands it to a freshly created FcmService. pushNotifications
 * polls the shadow NotificationManager for notifications on the push channel. tap reads the intent
 * saved in a notification's PendingIntent, checks that it names RedirectActivity and runs it.
 * started then picks the next in-app intent that this entry screen launched, which run starts
 * again so that tab or page can inspect the destination. setUp gives each test new temporary
 * external storage, a fresh MediaStoreStandIn and the notification permission; endApp tears down
 * the playback service and any live main screen.
 */
package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.ExternalIntentRouter;
import com.google.firebase.messaging.RemoteMessage;
import com.tordevio.larkplayer.feature.fcm.FcmService;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.MainFragment;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.module.message.ChangeLogFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Push messages: Firebase hands a message to the app's messaging service (FcmService.onMessageReceived, with a
 * RemoteMessage built as Firebase builds it from the message's data); the app posts its notification, and a tap on
 * it sends the notification's intent to RedirectActivity, which opens the message's target. No push server exists
 * here: the test is the sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class PushTest {

    private File root;
    // Installed anew in setUp; only the local-notification test registers media rows in it.
    private MediaStoreStandIn store;
    // Assigned only by the local-notification test, which later hands the tapped notification's
    // target intent to this running screen.
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A new temporary folder per test, so media written by one test does not sit in the
        // storage the next test scans.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
        // Granted before any delivery, because the app posts its notification while handling the
        // message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void endApp() {
        // The local-notification test starts playback, so the service instance may outlive the
        // test body unless it is destroyed here.
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
        // The first test has already destroyed its main screen with closeMain, and the isDestroyed
        // check keeps the lifecycle calls from running on it a second time.
        if (MainActivity.instance != null && !MainActivity.instance.isDestroyed()) {
            closeMain(MainActivity.instance);
        }
    }

    /** Firebase delivers a message with this data to the app's messaging service. */
    private static void deliver(Map<String, String> data) {
        // A fresh service for each delivery, built through Robolectric's controller so that
        // onCreate runs before onMessageReceived.
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data).build());
    }

    /** A notification message of the campaign, meant to show at the time, that opens the click intent. */
    private static Map<String, String> notificationMessage(String campaign, long showTime, String clickIntent) throws Exception {
        // FCM data values are strings only, so the payload is serialised JSON inside the
        // notification_data entry.
        JSONObject payload = new JSONObject().put("title", "News").put("body", "Something new").put("click_intent", clickIntent);
        // show_time is epoch milliseconds as text; the repeat test reuses a campaign_id and sets
        // one message eight days back to check that duplicates and stale messages are dropped.
        return Map.of("payload_type", "notification", "notification_data", payload.toString(),
                "campaign_id", campaign, "show_time", String.valueOf(showTime));
    }

    /** The app's notifications on the push channel, once the posting (a background job) has run. */
    private static List<Notification> pushNotifications(int atLeast) throws InterruptedException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // waitFor's result is ignored, so after the 5 s timeout the method returns whatever is
        // posted. For example, asking for 2 when the app posts only 1 returns a one-element list,
        // which lets callers assert that nothing more appeared.
        AppLauncher.waitFor(() -> pushes(manager).size() >= atLeast, 5_000);
        return pushes(manager);
    }

    private static List<Notification> pushes(NotificationManager manager) {
        // Only the push channel counts, so notifications on other channels do not inflate the
        // size.
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "channel_push_default".equals(n.getChannelId())).toList();
    }

    /** The user taps the notification: its intent starts the screen that it names (RedirectActivity), which runs. */
    private static Activity tap(Notification notification) throws Exception {
        // The notification's PendingIntent keeps the Intent it wraps; the test reads it instead of
        // sending the PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RedirectActivity.class.getName(), intent.getComponent().getClassName());
        return run(intent);
    }

    private static Activity run(Intent intent) throws ClassNotFoundException {
        // setup drives create, start and resume. Idling the main looper afterwards lets posted
        // work, such as the entry screen's startActivity and finish, run before the activity is
        // returned.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen of the app that the screen (or the app, from its own context) started; others pass. */
    private static Intent started(Activity from) {
        // Intents started by the screen are checked first, then those started from the application
        // context. Intents without a component or from another package are skipped. The method
        // returns null once both sources are empty.
        for (Intent next; (next = AppLauncher.nextStarted(from)) != null
                || (next = AppLauncher.declared(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return next;
            }
        }
        return null;
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    /** The user leaves the app: its main screen is gone. */
    private static void closeMain(Activity main) {
        // Pause, stop, then destroy, the order in which the lifecycle calls must come.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnDestroy(main);
    }

    /** The tab that the main screen shows, once its tabs are up. */
    private static String tab(Activity main) throws InterruptedException {
        Fragment[] tabs = new Fragment[1];
        // The one-element array lets the lambda store the fragment it finds, since a lambda can
        // only capture effectively final locals. The wait lasts up to 10 s, until the main_pager
        // fragment is a MainFragment with its content holder built.
        AppLauncher.waitFor(() -> (tabs[0] = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_pager")) instanceof MainFragment
                && ((MainFragment) tabs[0]).getContentHolder() != null, 10000);
        return ((MainFragment) tabs[0]).getCurrentTab();
    }

    /** The page that the started screen shows (a ContainerActivity's fragment). */
    private static Fragment page(Activity container) {
        return ((FragmentActivity) container).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void aNotificationShowsAndItsTapOpensItsMainTab() throws Exception {
        // The main screen is destroyed before delivery, so the tap must open the app from a closed
        // state.
        closeMain(AppLauncher.startMain());
        deliver(notificationMessage("c1", System.currentTimeMillis(), "larkplayer://main/playlists?content_type=FEATURE"));

        List<Notification> shown = pushNotifications(1);
        assertEquals(1, shown.size());
        assertEquals("News", title(shown.get(0)));
        Activity entry = tap(shown.get(0));

        // RedirectActivity forwards the link and finishes rather than staying on screen.
        assertTrue(entry.isFinishing());
        // The playlists link must land the main screen on its VideoPlaylists tab.
        assertEquals("VideoPlaylists", tab(run(started(entry))));
    }

    @Test
    public void aNotificationsTapOpensTheChangeLog() throws Exception {
        AppLauncher.startMain();
        deliver(notificationMessage("c2", System.currentTimeMillis(), "larkplayer://changelog/main?content_type=FEATURE"));

        Activity entry = tap(pushNotifications(1).get(0));

        assertTrue(page(run(started(entry))) instanceof ChangeLogFragment);
    }

    @Test
    public void anIntentClickOpensItsTarget() throws Exception {
        AppLauncher.startMain();
        deliver(notificationMessage("c3", System.currentTimeMillis(), "intent://changelog/main#Intent;scheme=larkplayer;S.content_type=FEATURE;end"));

        Activity entry = tap(pushNotifications(1).get(0));

        assertTrue(page(run(started(entry))) instanceof ChangeLogFragment);
    }

    @Test
    public void aRepeatedOrExpiredMessageShowsNothing() throws Exception {
        AppLauncher.startMain();
        long now = System.currentTimeMillis();
        deliver(notificationMessage("c4", now, "larkplayer://main/video?content_type=FEATURE"));
        assertEquals(1, pushNotifications(1).size());

        // The same campaign again, and a message eight days old.
        deliver(notificationMessage("c4", now, "larkplayer://main/video?content_type=FEATURE"));
        // A new campaign, but its show_time lies eight days before now.
        deliver(notificationMessage("c5", now - Duration.ofDays(8).toMillis(), "larkplayer://main/video?content_type=FEATURE"));
        // This waits for a second notification that should never come; after the timeout the list
        // still holds the first one only.
        assertEquals(1, pushNotifications(2).size());
    }

    @Test
    public void aLocalNotificationShowsTheVideoToContinueAndItsTapPlaysIt() throws Exception {
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/song.wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        // A WAV in an .mp4 file: the player's extractors read it by its content.
        store.addVideo(ScanLibraryTest.writeWav(new File(root, "Movies/clip.mp4"), 90), "video/mp4", 90_000, 320, 240);
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The scan runs in the background, so the test waits until both titles are in the library
        // before using them.
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("clip") != null && ScanLibraryTest.libraryMedia("song") != null, 15_000));
        // The user watched the video, then played the songs (the launcher's Shuffle shortcut).
        PlayVideoTest.tapAndOpenPlayer(main, ScanLibraryTest.libraryMedia("clip")).finish();
        // Only onCreate is driven for the shortcut entry screen.
        Robolectric.buildActivity(RedirectActivity.class, new Intent(ExternalIntentRouter.shuffleShortcut)).create();
        assertTrue(PlayAudioTest.playUntil(() -> "song".equals(PlayQueueTest.playing()), 10_000));

        // The {title} placeholder is filled from media; the assertion below expects the watched
        // video's title (clip), not that of the song playing when the message arrives.
        JSONObject strategy = new JSONObject().put("id", "1").put("type", "continue_play").put("index", 0)
                .put("title", "Watch {title}").put("body", "Continue where you left off");
        JSONObject payload = new JSONObject().put("click_intent", "larkplayer://main/video?content_type=LOCAL_VIDEO")
                .put("strategies", new JSONArray().put(strategy));
        // Local notifications use their own payload_type and data key, and list strategies instead
        // of a fixed title and body.
        deliver(Map.of("payload_type", "local_notification", "local_notification_data", payload.toString(),
                "campaign_id", "l1", "show_time", String.valueOf(System.currentTimeMillis())));

        List<Notification> shown = pushNotifications(1);
        assertEquals("Watch clip", title(shown.get(0)));
        Activity entry = tap(shown.get(0));
        Intent next = started(entry);
        // The main screen is already running, so the target intent goes to it through onNewIntent
        // instead of starting a new instance.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next);
        // Playback has to switch from the song to the video the notification offered.
        assertTrue(PlayAudioTest.playUntil(() -> "clip".equals(PlayQueueTest.playing()), 10_000));
    }
}
