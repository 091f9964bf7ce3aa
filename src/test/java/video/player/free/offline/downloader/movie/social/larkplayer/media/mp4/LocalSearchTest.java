package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AppPrefs;
import app.core.AppUtils6;
import app.core.EventParams;
import app.core.EventParamsBuilder;
import app.core.ItemStore;
import app.core.MediaRepository;
import app.core.PlaylistManager;
import app.core.SearchParams;
import com.tordevio.larkplayer.app.scheme.launcher.SearchFragmentLauncher;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.SearchContentFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Search of the local library: the main screen's search opens the search page over the tabs, the user types, and the
 * results list shows the videos and songs of the library whose title matches, by section. Media come from files and
 * their MediaStore rows (MediaStoreStandIn), scanned in by the app after the user grants the media permission.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest {

    private MainActivity main;

    /**
     * The user leaves the app: its MainActivity finishes and is destroyed. The app's statics outlive a test here (one
     * sandbox per class), and a MainActivity left alive in MainActivity.instance would take the next start's intent.
     */
    @After
    public void leaveTheApp() {
        // The history is kept in the app's preferences, which outlive a test here.
        AppPrefs.cleanSearchHistory();
        if (main == null) {
            return;
        }
        main.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    private static File write(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[200_000]);
        }
        return file;
    }

    /** Starts the app with the store's media, grants the permission that it asks for and waits until its scan has the titles. */
    private void startWithLibrary(String... titles) throws Exception {
        main = AppLauncher.startMain();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(AppLauncher.waitFor(() -> {
            List<String> library = new ArrayList<>();
            for (Object media : MediaRepository.getInstance().getAllMedias()) {
                library.add(((MediaWrapper) media).getTitle());
            }
            return library.containsAll(List.of(titles));
        }, 10_000));
    }

    /**
     * Opens the search page with the head's search button: its click (MainHeadClickListener, PageNavigator.openSearch)
     * sends the link larkplayer://search/search_pager through the scheme interceptors to SearchFragmentLauncher, which
     * starts MainActivity SINGLE_TOP: as Android does, the test delivers that intent to the MainActivity on top.
     * Returns the search box.
     */
    private EditText openSearch() {
        main.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = AppLauncher.nextStarted(main);
        } while (started.getStringExtra("fragment_name_key") == null);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.search_box_edit);
    }

    private Fragment searchPage(String tag) {
        SearchContentFragment search = (SearchContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.second_fragment_coordinator);
        return search.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The results list as the user sees it: each section's title with the titles of the media under it. */
    private Map<String, List<String>> results() {
        Map<String, List<String>> sections = new LinkedHashMap<>();
        collect(searchPage("search_pager").getView(), sections, new String[1]);
        return sections;
    }

    private static void collect(View view, Map<String, List<String>> sections, String[] section) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == R.id.title_view) {
            section[0] = ((TextView) view).getText().toString();
            sections.put(section[0], new ArrayList<>());
        } else if (view.getId() == R.id.ml_item_title || view.getId() == R.id.song_title) {
            sections.get(section[0]).add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sections, section);
            }
        }
    }

    private static Map<String, List<String>> sections(Object... titlesAndItems) {
        Map<String, List<String>> sections = new LinkedHashMap<>();
        for (int i = 0; i < titlesAndItems.length; i += 2) {
            sections.put((String) titlesAndItems[i], List.of((String[]) titlesAndItems[i + 1]));
        }
        return sections;
    }

    @Test
    public void typingShowsTheMatchingVideosAndSongs() throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addVideo(write("Movies/Summer Clip.mp4"), "video/mp4", 90_000, 320, 240);
        store.addVideo(write("Movies/winter.mp4"), "video/mp4", 90_000, 320, 240);
        store.addAudio(write("Music/summer song.mp3"), "audio/mpeg", 90_000, "Artist", "Album");
        store.addAudio(write("Music/summer night.mp3"), "audio/mpeg", 90_000, "Artist", "Album");
        store.addAudio(write("Music/rain.mp3"), "audio/mpeg", 90_000, "Artist", "Album");
        startWithLibrary("Summer Clip", "winter", "summer song", "summer night", "rain");
        // The user has hidden one song with the song menu's "hide" (HideSongJob), which goes through the library's ItemStore.
        MediaWrapper night = PlaylistManager.getMediaByPath(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Music/summer night.mp3")).toString());
        ItemStore library = (ItemStore) MediaRepository.getInstance().historySource;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> library.refreshMedia(List.of(night), true, done));

        EditText box = openSearch();
        box.setText("SUMMER");
        Map<String, List<String>> expected = sections("Videos", new String[]{"Summer Clip"}, "Songs", new String[]{"summer song"},
                "Hidden songs", new String[]{"summer night"});
        AppLauncher.waitFor(() -> expected.equals(results()), 5_000);
        assertEquals(expected, results());
        // The search box shows above the results, with its size.
        assertTrue(box.isShown() && box.getHeight() > 0 && box.getGlobalVisibleRect(new Rect()));
    }

    /**
     * Searches opened with a query (hot words, links: SearchFragmentLauncher) keep it trimmed in the search history,
     * newest first and once; queries typed as you go ("realtime") and blank ones are not kept.
     */
    @Test
    public void queriesOpenedWithALinkAreKeptTrimmedOnceNewestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        SearchFragmentLauncher launcher = new SearchFragmentLauncher();
        String[][] searches = {{" rain  ", "manual"}, {"summer", "realtime"}, {"   ", "manual"}, {"clip", "hot_word"}, {"rain", "manual"}};
        for (String[] search : searches) {
            EventParamsBuilder link = AppUtils6.buildDeepLink("larkplayer://search/search_pager");
            link.extraBundle = SearchParams.of("Video", "hot_search");
            link.extraBundle.putString("query", search[0]);
            link.extraBundle.putString("query_from", search[1]);
            launcher.launchIntent(app, launcher.createIntent(app, new EventParams(link)));
        }
        assertEquals(List.of("rain", "clip"), AppPrefs.getSearchHistory());
    }

    /**
     * A query submitted with the keyboard's search key is kept, trimmed, in the search history that the search page shows
     * once the box is emptied (HotSearchFragment); the history's clear button, once confirmed, empties it.
     */
    @Test
    public void aSubmittedQueryStaysInTheHistoryUntilCleared() throws Exception {
        main = AppLauncher.startMain();
        EditText box = openSearch();
        box.setText("  rain ");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        View history = searchPage("hot_search").getView();
        assertTrue(AppLauncher.waitFor(() -> texts(history, new ArrayList<>()).contains("rain"), 5_000));
        // The query and the clear button are on screen, each with its size.
        for (View shown : new View[] {PlaylistTest.withText(history, R.id.tv_title, "rain"), history.findViewById(R.id.iv_clear)}) {
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getGlobalVisibleRect(new Rect()));
        }

        history.findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = main.getSupportFragmentManager().findFragmentByTag("common_dialog");
        confirm.requireView().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), AppPrefs.getSearchHistory());
        assertFalse(texts(history, new ArrayList<>()).contains("rain"));
    }

    /** Two queries submitted one after the other both stay in the history that the search page shows, newest first. */
    @Test
    public void theHistoryShowsEveryQuery() throws Exception {
        main = AppLauncher.startMain();
        EditText box = openSearch();
        for (String query : new String[]{"Rome", "paris"}) {
            box.setText(query);
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            box.setText("");
            shadowOf(Looper.getMainLooper()).idle();
        }
        View history = searchPage("hot_search").getView();
        // The list's rows come in with the frames that the display draws (their animations run).
        PlayAudioTest.playUntil(() -> texts(history, new ArrayList<>()).containsAll(List.of("paris", "Rome")), 5_000);
        List<String> shown = texts(history, new ArrayList<>());
        assertTrue(shown.toString(), shown.indexOf("paris") >= 0 && shown.indexOf("paris") < shown.indexOf("Rome"));
    }

    /** A query submitted with the keyboard's search key puts the keyboard away, so that it does not cover the results. */
    @Test
    public void aSubmittedQueryPutsTheKeyboardAway() throws Exception {
        main = AppLauncher.startMain();
        EditText box = openSearch();
        // The search page shows the keyboard shortly after it opens; the user types the query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        box.setText("rain");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /** A query of the search history that holds "&", tapped in the history, is searched again whole. */
    @Test
    public void aTappedHistoryQueryIsSearchedWhole() throws Exception {
        main = AppLauncher.startMain();
        EditText box = openSearch();
        box.setText("rock & roll");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        View history = searchPage("hot_search").getView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.withText(history, R.id.tv_title, "rock & roll") != null, 5_000));

        PlaylistTest.withText(history, R.id.tv_title, "rock & roll").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("rock & roll"), AppPrefs.getSearchHistory());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView && !(view instanceof EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A query with a bracket, as in a song's title, shows the songs whose title holds it as typed. */
    @Test
    public void aQueryWithABracketShowsTheSongsThatHoldIt() throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addAudio(write("Music/autumn (live).mp3"), "audio/mpeg", 90_000, "Artist", "Album");
        store.addAudio(write("Music/autumn night.mp3"), "audio/mpeg", 90_000, "Artist", "Album");
        startWithLibrary("autumn (live)", "autumn night");

        EditText box = openSearch();
        box.setText("autumn (");
        Map<String, List<String>> expected = sections("Songs", new String[]{"autumn (live)"});
        AppLauncher.waitFor(() -> expected.equals(results()), 5_000);
        assertEquals(expected, results());
    }
}
