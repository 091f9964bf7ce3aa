/*
 * Search entry points. handleHintSearch runs a configured keyword action when the query is blank
 * or matches the hint text. openOnlineSearch builds a Google or YouTube results URL and opens it
 * through a deep link. openHotSearch starts the main screen on a search fragment. The keyword
 * configuration is created lazily once through searchConfigLazy and reread on every call.
 * handleHintSearch and openOnlineSearch both save the search in history and log an analytics
 * event.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.OnlineSearchConfig;
import com.tordevio.larkplayer.config.SearchKeywordConfig;
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.v4.gui.fragment.SearchContentFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class SearchKt {

    public static final boolean handleHintSearch(
        final Context context,
        final String query,
        final String searchFrom,
        final String extraInfo) {
        // Returns false with no side effects when the keyword config is disabled.
        if (!getSearchKeywordConfig().isEnable()) {
            return false;
        }
        boolean isMatch = false;
        // A match is either a null or blank query while hint words are enabled, or a query that
        // StringUtils.matches against the hint text. For example, query "" with hint words on
        // always matches, while query "abc" matches only through the hint-text comparison.
        if ((query == null || StringUtils.isBlank(query))
            && getSearchKeywordConfig().isHintWordEnable()) {
            isMatch = true;
        } else if (query != null
            && StringUtils.matches(query, getSearchKeywordConfig().getHintText(), true)) {
            isMatch = true;
        }
        if (isMatch) {
            String text;
            // A blank query stands for the hint itself, so the hint text is what gets saved to
            // history and posted in UpdateHistoryEvent.
            if (query == null || StringUtils.isBlank(query)) {
                text = getSearchKeywordConfig().getHintText();
            } else {
                text = query;
            }
            AppPrefs.addSearchHistory(text);
            SystemUtils.postEvent(new UpdateHistoryEvent(text));
            // Actions that Analytics3.isLarkScheme accepts are dispatched to interceptors as an
            // in-app deep link. Any other action goes to NavigationUtils.handleDeepLink with an
            // empty first argument.
            if (Analytics3.isLarkScheme(getSearchKeywordConfig().getAction(), true)) {
                final EventParamsBuilder deepLink =
                    AppUtils6.buildDeepLink(getSearchKeywordConfig().getAction());
                Analytics3.dispatchInterceptors(context, new EventParams(deepLink));
            } else {
                NavigationUtils.handleDeepLink(context, "",
                    getSearchKeywordConfig().getAction(),
                    null, null);
            }
            // The source is logged as pre_words for a blank query, otherwise as the caller's
            // searchFrom.
            Analytics3.logSearchFrom("config_keywords_search", query,
                query == null || StringUtils.isBlank(query) ? "pre_words" : searchFrom,
                extraInfo,
                null);
            SystemUtils.trace();

            return true;
        }
        return false;
    }

    public static final SynchronizedLazy searchConfigLazy =
        LazyFactory2.create(SearchConfigInitializers.KEYWORD_CONFIG);

    public static final SearchKeywordConfig getSearchKeywordConfig() {
        return (SearchKeywordConfig) searchConfigLazy.getValue();
    }

    public static final void openOnlineSearch(Context context,
                                              String query,
                                              String searchFrom,
                                              String extraInfo) {
        // context, query and searchFrom are required; extraInfo is not checked.
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (query == null) {
            NullChecks.throwParameterIsNull("query");
            throw null;
        }
        if (searchFrom == null) {
            NullChecks.throwParameterIsNull("searchFrom");
            throw null;
        }
        String url;
        boolean isGoogleSearch = OnlineSearchConfig.Companion.getConfig().isGoogleSearch();
        String str = "";
        // For Google, a label for a Video or Music searchFrom is put in front of the query. For
        // example, searchFrom Video and query cats give q as the video string, a space, then cats.
        // Any other source, or a blank label, leaves q as the bare query.
        if (isGoogleSearch) {
            Integer num = null;
            if (NullChecks.areEqual("Video", searchFrom)) {
                num = Integer.valueOf(R.string.video);
            } else if (ListUtils
                .listOf(new String[]{"Music"})
                .contains(searchFrom)) {
                num = Integer.valueOf(R.string.music);
            }
            String str2 = null;
            if (num != null) {
                num.intValue();
                str2 =
                    LarkPlayerApplication.instance
                        .getString(num.intValue());
            }
            String string = str2;
            if (string != null) {
                if (!StringUtils.isBlank(string)) {
                    str = string;
                }
            }
            String queryWithSearchFrom =
                new StringBuilder().append(str).append(" ").append(query).toString();


            url = Uri.parse("https://www.google.com/search")
                .buildUpon()
                .appendQueryParameter("q",
                    str.length() == 0 ? query : queryWithSearchFrom)
                .appendQueryParameter("utm_source", "larkvideo")
                .toString();
            NullChecks.checkExpressionNotNull(url, "toString(...)");
        } else {
            SparseArray sparseArray2 = BannerResources.themes;

            // Theme id 2000 selects the light YouTube theme; any other id gives dark.
            boolean isLightTheme =
                AppHelper3.getThemeId(context) ==
                    2000;
            String theme = isLightTheme ? "light" : "dark";
            // appendQueryParameter URL-encodes each value, so queries containing spaces or
            // ampersands stay intact.
            url = Uri.parse("https://m.youtube.com/results?app=m").
                buildUpon().
                appendQueryParameter("theme",
                    theme).appendQueryParameter("search_query",
                    query).
                appendQueryParameter("utm_source",
                    "larkvideo").
                toString();
            NullChecks.checkExpressionNotNull(url, "toString(...)");
        }
        // Either URL is carried to the online-search screen in the bundle of this deep link,
        // together with query, searchFrom and mini_player_key set to false.
        String uriString = "larkplayer://search/search_online_media";


        EventParamsBuilder deepLink = AppUtils6.buildDeepLink(uriString);


        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("query", query);
        bundle.putString("searchFrom", searchFrom);
        bundle.putBoolean("mini_player_key", false);
        deepLink.extraBundle = bundle;


        Analytics3.dispatchInterceptors(context, new EventParams(deepLink));


        // History receives the raw query, without the Video or Music prefix used for Google.
        AppPrefs.addSearchHistory(query);


        String eventName = "youtube_search_guide_button_click";



        Analytics3.logSearchFrom(eventName,
            query,
            null,
            searchFrom,
            extraInfo);
        SystemUtils.trace();


    }

    /**
     * Returns at once for a null activity, before taskSupplier runs. Otherwise taskSupplier must
     * return a String, or the cast throws.
     */
    public static final void openHotSearch(final Activity activity, kotlin.jvm.functions.Function0 taskSupplier) {
        if (activity == null) {
            return;
        }
        final String query = (String) taskSupplier.invoke();

        String searchFrom = "hot_search";

        MainActivity mainActivity = MainActivity.instance;
        int index = SearchContentFragment.DEFAULT_INDEX;
        // The supplied query goes into a SearchContentFragment tagged hot_search, which is handed
        // to AppHelper3.startMainWithFragment along with the activity.
        SearchContentFragment fragment =
            MediaFactory.createSearchContentFragment(query, searchFrom);

        AppHelper3.startMainWithFragment(activity, fragment);
    }
}
