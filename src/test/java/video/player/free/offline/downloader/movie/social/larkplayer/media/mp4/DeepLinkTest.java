package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.InformationData;
import app.core.ItemData;
import app.core.MediaListAdapter;

import app.core.PlaybackManager2;
import app.core.ToastUtils;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.MainFragment;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.search.SearchMediaFragment;
import com.tordevio.v4.gui.fragment.SearchContentFragment;
import com.tordevio.v4.gui.fragment.multiple.VideosOperationFragment;
import com.wandoujia.udid.UDIDUtil;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import server.AppServerStandIn;

/**
 * Links from outside: another app views a larkvideo:// link (its route in the action parameter) or a larkplayer://
 * route, or the launcher entry carries a route (action_intent, a push's action). The system picks RedirectActivity by
 * the manifest's filters; the route reaches its page through the scheme interceptors (SchemeLaunchHandler,
 * SchemeMapImpl's launchers). Each activity that the app starts is run as Android would run it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The application context, used to resolve intents, read string resources and reach the
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkOnAColdStartOpensTheMainScreenOnItsTab() throws Exception {
        // Starting and then destroying the main screen leaves none up, so the link arrives as it
        // would on a cold start.
        closeMain(AppLauncher.startMain());
        // appendQueryParameter percent-encodes the route, so its "://" and slashes stay inside the
        // one action value of the larkvideo link.
        Uri link = Uri.parse("larkvideo://deeplink").buildUpon().appendQueryParameter("action", "larkplayer://main/shorts").build();

        Activity entry = open(new Intent(Intent.ACTION_VIEW, link));

        // The entry only forwards: it finishes itself, and the screen it hands the route to is
        // what started() picks up.
        assertTrue(entry.isFinishing());
        assertEquals("Shorts", tab(run(started(entry))));
    }

    @Test
    public void aPushRouteOnTheLauncherEntryOnAColdStartOpensTheMainScreenOnItsTab() throws Exception {
        closeMain(AppLauncher.startMain());
        // The route rides on the launcher intent as the "action" extra, where a push puts it, and
        // not as intent data.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("action", "larkplayer://main/shorts");

        Activity entry = open(launch);

        assertTrue(entry.isFinishing());
        assertEquals("Shorts", tab(run(started(entry))));
    }

    @Test
    public void routesFromAnotherAppOpenTheSearchWithItsQueryTheSettingsAndAMultipleOperationPage() throws Exception {
        // The main screen is kept up here, because the search route opens inside it and not in a
        // new activity.
        MainActivity main = AppLauncher.startMain();

        // The search page opens on the main screen that is up, with the query of the route.
        run(started(open(view("larkplayer://search/search_pager?query=rain"))));
        // The search page is a fragment in the running main screen's second_fragment_coordinator,
        // so it is looked up there and not on a started activity.
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.second_fragment_coordinator);
        assertTrue(search instanceof SearchContentFragment);
        assertEquals("rain", search.getArguments().getString("query"));

        // The settings route opens a ContainerActivity, and page() reads the fragment it hosts.
        Activity settings = run(started(open(view("larkplayer://setting/main"))));
        assertTrue(page(settings) instanceof SettingsFragment);
        // A larkvideo link with another host than "deeplink" also routes through its action
        // parameter.
        Uri link = Uri.parse("larkvideo://offline").buildUpon().appendQueryParameter("action", "larkplayer://videos/multiple_operation").build();
        Activity operation = run(started(open(new Intent(Intent.ACTION_VIEW, link))));
        assertTrue(page(operation) instanceof VideosOperationFragment);
    }

    @Test
    public void aRouteOnTheLauncherEntrySwitchesTheTabOfTheMainScreenThatIsUp() throws Exception {
        MainActivity main = AppLauncher.startMain();
        // This route uses the "action_intent" extra, which the entry handles differently from
        // "action", as the comment below traces.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("action_intent", "larkplayer://main/folder");

        // The entry hands the route to NavigationUtils.handleUri, which views it; the system brings it back to the entry.
        Activity entry = open(launch);
        Intent viewed = started(entry);
        assertTrue(entry.isFinishing());
        // The viewed route has to be opened again for the entry to route it to the main screen
        // that is up.
        open(viewed);

        // The tab is read from the main screen started at the beginning, which shows that no
        // second main screen was needed.
        assertEquals("Folder", tab(main));
    }

    @Test
    public void aMusicRouteWithAChildTabSwitchesTheMainScreenThatIsUpToThatTab() throws Exception {
        MainActivity main = AppLauncher.startMain();
        // The child_tab query of the music route picks the tab within it; the main screen is
        // expected to show "Folder".
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("action_intent", "larkplayer://main/music?child_tab=folder");

        Activity entry = open(launch);
        open(started(entry));

        assertEquals("Folder", tab(main));
    }

    @Test
    public void anUnknownRouteOpensNothing() throws Exception {
        AppLauncher.startMain();

        // The host "nowhere" matches no launcher in the scheme map, so the entry finishes without
        // starting any screen of the app.
        Activity entry = open(view("larkplayer://nowhere/page?id=1"));

        assertTrue(entry.isFinishing());
        assertNull(started(entry));
    }

    @Test
    public void anEmailRouteGivesTheMailAppItsWholeSubjectAndBody() throws Exception {
        AppLauncher.startMain();

        // Uri.encode percent-escapes the "&", "?", "#" and spaces, so they stay inside their own
        // parameter values of the route and do not split them.
        Activity entry = open(view("larkplayer://app/email?email=help@example.com&subject=" + Uri.encode("Tom & Jerry?")
                + "&content=" + Uri.encode("Hi #1")));

        Intent chooser = started(entry);
        // started() also passes the chooser, because a chooser intent names no component and no
        // package; in-app intents before it are skipped until the chooser comes.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = started(entry);
        }
        // The mailto address, then its fields, each decoded as a mail app decodes them.
        List<String> mail = new ArrayList<>();
        // The still-encoded part is split on "?" and "&" before any decoding, so an escaped "&"
        // inside the subject does not break it. Each piece is then decoded: for example,
        // subject=Tom%20%26%20Jerry%3F becomes "subject=Tom & Jerry?".
        for (String part : chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getData().getEncodedSchemeSpecificPart().split("[?&]")) {
            mail.add(Uri.decode(part));
        }
        assertEquals(Arrays.asList("help@example.com", "subject=Tom & Jerry?", "body=Hi #1"), mail);
    }

    @Test
    public void theInformationRouteListsWhatThePageReadsAndItsButtonsDownloadAndDeleteIt() throws Exception {
        // The app's toast queue (statics) may still hold an earlier case's toast, whose end that case's looper never ran.
        ToastUtils.pendingToasts.clear();
        ToastUtils.currentToast = null;
        AppLauncher.startMain();
        // The information route opens its page as an activity, which must stay up.
        Activity info = run(started(open(view("larkplayer://information"))));
        assertFalse(info.isFinishing());
        RecyclerView list = info.findViewById(android.R.id.list);
        // The wait needs both adapter items and laid-out child views, because the content of row
        // 0's view is read below.
        assertTrue(AppLauncher.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 10000));
        List<String> rows = new ArrayList<>();
        // The adapter's rows are ItemData wrapping InformationData, and their titles are compared
        // in order against the string resources.
        for (Object row : ((MediaListAdapter) list.getAdapter()).getCurrentList()) {
            rows.add(((InformationData) ((ItemData) row).data).getTitle());
        }
        assertEquals(Arrays.asList("UDID", app.getString(R.string.app_version), app.getString(R.string.playing_time),
                app.getString(R.string.music_playing_time), app.getString(R.string.video_playing_time), app.getString(R.string.playlist_count),
                app.getString(R.string.playlist_name), app.getString(R.string.music_played_history), app.getString(R.string.video_played_history),
                app.getString(R.string.private_folder_list), app.getString(R.string.search_queries)), rows);
        // The first row's content is the device UDID, as UDIDUtil reports it.
        assertEquals(UDIDUtil.getUDID(app), ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Download: the summary's sections, zipped into the Downloads folder.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        confirm(info, R.id.btn_download);
        // The one-element array lets the wait's lambda hand back the zip it found.
        File[] zips = new File[1];
        // The wait passes only when a matching zip is in Downloads and a toast has been shown.
        assertTrue(AppLauncher.waitFor(() -> (zips[0] = zipIn(downloads)) != null && ShadowToast.getTextOfLatestToast() != null, 10000));
        try (ZipFile zip = new ZipFile(zips[0])) {
            // UserInformation.json in the archive must contain the UDID.
            assertTrue(new String(zip.getInputStream(zip.getEntry("UserInformation.json")).readAllBytes()).contains(UDIDUtil.getUDID(app)));
        }

        // Delete: the app server records the device's request, then the app clears its data.
        AppServerStandIn server = AppServerStandIn.start(app.getString(R.string.api_base_url), Paths.get("stubs/server/data.json"));
        try {
            // The Wi-Fi state is set after the server is up and before the delete request is sent.
            ChangeLogTest.onWifi();
            confirm(info, R.id.btn_delete);
            ActivityManager system = app.getSystemService(ActivityManager.class);
            // The data clearing is seen through the ActivityManager shadow's flag, since
            // Robolectric does not really wipe the app.
            assertTrue(AppLauncher.waitFor(() -> shadowOf(system).isApplicationUserDataCleared(), 10000));
            assertTrue(server.deletions.containsKey(UDIDUtil.getUDID(app)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theOnlineSearchRouteLoadsItsUrlInItsWebView() throws Exception {
        AppLauncher.startMain();
        String url = "https://search.example.com/results?q=rain";

        // The URL is encoded so that its own "?" and "=" stay inside the route's url parameter.
        // The web view must then load it decoded, exactly as written above.
        Activity search = run(started(open(view("larkplayer://search/search_online_media?url=" + Uri.encode(url)))));

        assertEquals(url, shadowOf(((SearchMediaFragment) page(search)).getWebView()).getLastLoadedUrl());
    }

    /** A button of the page asks first; the user confirms. */
    private static void confirm(Activity page, int button) throws InterruptedException {
        // A dialog with the same tag may still be there from an earlier confirm on this page, so
        // the wait accepts only another instance whose dialog exists.
        Fragment before = ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("common_dialog");
        page.findViewById(button).performClick();
        DialogFragment[] ask = new DialogFragment[1];
        assertTrue(AppLauncher.waitFor(() -> (ask[0] = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("common_dialog")) != null && ask[0] != before && ask[0].getDialog() != null, 3000));
        // btn_sure is the confirming button of that dialog.
        ask[0].requireDialog().findViewById(R.id.btn_sure).performClick();
    }

    private static File zipIn(File folder) {
        // listFiles gives null when the folder is missing or unreadable; this returns the first
        // match, or null when there is none.
        File[] zips = folder.listFiles((dir, name) -> name.startsWith("Larkvideo_info_") && name.endsWith(".zip"));
        return zips == null || zips.length == 0 ? null : zips[0];
    }

    @Test
    @Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
            PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
    public void aSongRouteFromAnotherAppPlaysTheServersSongOnTheMainScreenThatIsUp() throws Exception {
        String base = app.getString(R.string.api_base_url);
        // The network is set to Wi-Fi before the server starts and before the app's first request.
        ChangeLogTest.onWifi();
        AppServerStandIn server = AppServerStandIn.start(base, Paths.get("stubs/server/data.json"));
        try {
            MainActivity main = AppLauncher.startMain();
            // The media permissions let the main screen play without asking first.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
            // AudioPlayerLauncher fetches the song that the route's url names, saves it and hands its playUrl to the main
            // screen; the finished entry is still up (Robolectric ends no activity), so the main screen gets it anew.
            Activity entry = open(view("larkplayer://song/audio_player?url=" + Uri.encode(base + "ms-ops-app-server/v1/songs/detail?songId=s-7")));
            Intent[] song = new Intent[1];
            // The song is fetched from the server before the entry starts anything, so the entry's
            // started intent is polled for up to ten seconds.
            assertTrue(AppLauncher.waitFor(() -> (song[0] = started(entry)) != null, 10000));
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, song[0]);

            // A position past zero shows that playback is moving, not only that it was started.
            assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0, 10000));
            assertEquals(base + "audio/morning-light.wav", PlaybackManager2.getCurrentMedia().getOrLoadUri().toString());
            assertTrue(PlayAudioTest.playUntil(() -> main.findViewById(R.id.song_title) != null && main.findViewById(R.id.song_title).isShown(), 5000));
            assertEquals("Morning Light", ((TextView) main.findViewById(R.id.song_title)).getText().toString());
        } finally {
            server.stop();
            // The playback service that the song started is destroyed here, even when an assertion
            // fails.
            PlaybackService.instance.onDestroy();
        }
    }

    /** The next screen of the app that was started; others (the permission dialog) pass. */
    private Intent started(Activity from) {
        // This drains AppLauncher's queue of started intents. The target package comes from the
        // component if the intent has one, otherwise from its package. An intent naming neither
        // counts as the app's own, and the result is null once the queue is empty.
        for (Intent next; (next = AppLauncher.nextStarted(from)) != null; ) {
            String to = next.getComponent() != null ? next.getComponent().getPackageName() : next.getPackage();
            if (to == null || to.equals(app.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    private static Intent view(String route) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(route));
    }

    /** The system resolves the intent through the manifest's filters and runs the activity it picks. */
    private Activity open(Intent intent) throws Exception {
        // MATCH_DEFAULT_ONLY resolves as the system does for an implicit intent. For an
        // activity-alias, targetActivity names the real class, and that class is the one run.
        ActivityInfo picked = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        // setClassName makes the intent explicit for run(), which reads its component.
        return run(intent.setClassName(app, picked.targetActivity != null ? picked.targetActivity : picked.name));
    }

    private static Activity run(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity through create, start and resume. Idling the looper then runs
        // what it posted, such as its routing.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(Activity container) {
        // Only a ContainerActivity hosts the routed page in R.id.content.
        assertTrue(container instanceof ContainerActivity);
        return ((FragmentActivity) container).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The tab that the main screen shows, once its tabs are up. */
    private static String tab(Activity main) throws InterruptedException {
        Fragment[] tabs = new Fragment[1];
        // The tabs are read only once the main_pager fragment exists and has its content holder,
        // within ten seconds.
        AppLauncher.waitFor(() -> (tabs[0] = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_pager")) instanceof MainFragment
                && ((MainFragment) tabs[0]).getContentHolder() != null, 10000);
        return ((MainFragment) tabs[0]).getCurrentTab();
    }

    /** The user leaves the app: its main screen is gone. */
    private static void closeMain(Activity main) {
        // Pause, stop and destroy are called in the system's order, so the screen is torn down as
        // when the user leaves it.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnDestroy(main);
    }
}
