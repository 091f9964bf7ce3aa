package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AppPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordevio.larkplayer.feature.web.ui.BaseWebViewFragment;
import com.tordevio.larkplayer.feature.web.ui.WebViewActivity;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.fragment.SearchContentFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Web pages: the search page's Sites row opens a site in the app's web page (WebViewActivity), whose page talks to the
 * app through its bridge: it loads snappea://<handler key>/<method>?value=<json>&req_sn=<n>, which the page's web
 * client hands to the handler, and the answer comes back as javascript:SnappeaJS.invokeWeb(...). The sites
 * themselves can't be reached here: the page loads nothing, and its bridge calls are made as a page would make them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    /** Taps the first site of the search page's Sites row and runs the web page that it opens. */
    private static WebViewActivity openFirstSite() throws Exception {
        Intent page = nextPage(tapFirstSite());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    /** The next screen that the main screen starts (intents without a component, such as a chooser's, passed over). */
    private static Intent nextPage(MainActivity main) {
        Intent page;
        do {
            page = AppLauncher.nextStarted(main);
        } while (page != null && page.getComponent() == null);
        return page;
    }

    /** Starts the app, opens the search page as its head's search button does and taps the first site of its Sites row. */
    private static MainActivity tapFirstSite() throws Exception {
        MainActivity main = AppLauncher.startMain();
        main.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = AppLauncher.nextStarted(main);
        } while (started.getStringExtra("fragment_name_key") == null);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
        shadowOf(Looper.getMainLooper()).idle();
        // The search page opens on its results; with the box emptied it shows the history and the sites instead.
        EditText box = main.findViewById(R.id.search_box_edit);
        box.setText("s");
        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        SearchContentFragment search = (SearchContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.second_fragment_coordinator);
        Fragment hot = search.getChildFragmentManager().findFragmentByTag("hot_search");
        View[] sites = new View[1];
        assertTrue(AppLauncher.waitFor(() -> (sites[0] = row(hot.getView(), main.getString(R.string.sites))) != null, 5_000));
        RecyclerView list = sites[0].findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The row of the search page whose title is the given one. */
    private static View row(View view, String title) {
        if (view instanceof TextView && view.getId() == R.id.title_view && title.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView webView(WebViewActivity web) {
        return web.getWebFragment().getWebView();
    }

    @Test
    public void theSitesRowOpensTheSiteInTheWebPage() throws Exception {
        WebViewActivity web = openFirstSite();
        // The first built-in site, with the marks that the row and the web page add to its address.
        assertEquals("https://m.youtube.com/?lp_and_widget=4&lp_and_navigationbar_h=48&", shadowOf(webView(web)).getLastLoadedUrl());

        View screen = web.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/web-page.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A site whose action is the app's own link (as the stored sites config may hold) opens that link's screen. */
    @Test
    public void aSiteWithTheAppsOwnLinkOpensItsScreen() throws Exception {
        AppPrefs.getPrefs().edit().putString("recommend_app",
                "[{\"name\":\"Settings\",\"cover\":\"\",\"action\":\"larkplayer://setting/main\",\"index\":0,\"positionSource\":\"settings\"}]").apply();
        try {
            Intent page = nextPage(tapFirstSite());
            assertNotNull(page);
            ContainerActivity settings = Robolectric.buildActivity(ContainerActivity.class, page).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SettingsFragment);
        } finally {
            // The app's preferences outlive the test (they are cached in a static), so the other tests get the built-in sites.
            AppPrefs.getPrefs().edit().remove("recommend_app").apply();
        }
    }

    /** A turn of the device recreates the web page: it comes back with its one page, which back goes to. */
    @Test
    public void theWebPageTurnedKeepsOnePage() throws Exception {
        WebViewActivity first = openFirstSite();
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, first.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        web.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> pages = new ArrayList<>(web.get().getSupportFragmentManager().getFragments());
        pages.removeIf(page -> !(page instanceof BaseWebViewFragment));
        assertEquals(1, pages.size());
        assertSame(pages.get(0), web.get().getWebFragment());
    }

    /** The page loads the bridge link; returns the script that the app answers with (the last one loaded into the page). */
    private static String call(WebView webView, String link) throws Exception {
        String before = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        AppLauncher.waitFor(() -> !before.equals(shadowOf(webView).getLastLoadedUrl()), 5_000);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The next activity that the app started, past the ones that start-up asked for (the media permission). */
    private static Intent nextStarted(String action) {
        Intent started;
        do {
            started = AppLauncher.declared(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } while (started != null && !action.equals(started.getAction()));
        return started;
    }

    @Test
    public void thePageAsksForTheAppsAndTheDevicesInfo() throws Exception {
        WebView webView = webView(openFirstSite());
        assertEquals("javascript:SnappeaJS.invokeWeb('com.tordevio.hybrid.handler.AppInfoHandler/getPackageName','{\"value\":\""
                + RuntimeEnvironment.getApplication().getPackageName() + "\",\"res_sn\":\"1\"}')",
                call(webView, "snappea://com.tordevio.hybrid.handler.AppInfoHandler/getPackageName?value={}&req_sn=1"));
        // Several values in one call: mergeRequest answers each named method's value under its name.
        String answer = call(webView, "snappea://com.tordevio.hybrid.handler.DeviceInfoHandler/mergeRequest?value="
                + Uri.encode("{\"requestInfo\":[\"getModel\",\"getAndroidSdkLevel\",\"getLanguage\"]}") + "&req_sn=2");
        String prefix = "javascript:SnappeaJS.invokeWeb('com.tordevio.hybrid.handler.DeviceInfoHandler/mergeRequest','";
        assertTrue(answer, answer.startsWith(prefix));
        JsonObject result = JsonParser.parseString(answer.substring(prefix.length(), answer.length() - 2)).getAsJsonObject();
        assertEquals("2", result.get("res_sn").getAsString());
        JsonObject values = result.getAsJsonObject("value");
        assertEquals(Build.MODEL, values.get("getModel").getAsString());
        assertEquals(Build.VERSION.SDK_INT, values.get("getAndroidSdkLevel").getAsInt());
        assertEquals(Locale.getDefault().getLanguage(), values.get("getLanguage").getAsString());
    }

    @Test
    public void thePageSharesItsTextThroughTheChooser() throws Exception {
        WebView webView = webView(openFirstSite());
        call(webView, "snappea://com.tordevio.larkplayer.feature.web.handler.ShareHandler/share?value="
                + Uri.encode("{\"url\":\"https://m.youtube.com/watch?v=1\",\"text\":\"A clip\"}") + "&req_sn=3");
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("A clip\nhttps://m.youtube.com/watch?v=1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMailtoLinkOpensTheMailApp() throws Exception {
        WebView webView = webView(openFirstSite());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@example.com?subject=Hello"));
        Intent mail = nextStarted(Intent.ACTION_SEND);
        assertNotNull(mail);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * A call to a handler that the page's bridge lacks is taken by the page's client and goes nowhere: no crash, no
     * other app started, nothing loaded. The bridge has no error answer (its answers carry a value and the request's
     * number only), so the page hears nothing back.
     */
    @Test
    public void aCallToAnUnknownHandlerIsTakenWithoutACrash() throws Exception {
        WebView webView = webView(openFirstSite());
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What start-up asked for (the media permission) and the web page itself.
        }
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "snappea://com.example.NoSuchHandler/getVersion?value={}&req_sn=4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A call that names a known handler but no method is taken without a crash, and nothing is loaded. */
    @Test
    public void aCallWithoutAMethodIsTakenWithoutACrash() throws Exception {
        WebView webView = webView(openFirstSite());
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "snappea://com.tordevio.hybrid.handler.AppInfoHandler?value={}&req_sn=5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    /** A mailto link's cc goes to the mail app as a list of addresses, as the mail app reads it. */
    @Test
    public void aMailtoLinkPassesItsCcToTheMailApp() throws Exception {
        WebView webView = webView(openFirstSite());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@example.com?cc=copy@example.com&subject=Hello"));
        Intent mail = nextStarted(Intent.ACTION_SEND);
        assertNotNull(mail);
        assertArrayEquals(new String[]{"copy@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
    }
}
