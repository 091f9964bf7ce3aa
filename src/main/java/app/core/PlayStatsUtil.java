/*
 * Counts music plays per day and, at fixed milestone counts, shows a message built from a prefix
 * and the count. It also reports whether the primary campaign's utm source is one of two ad-source
 * values.
 */
package app.core;

import android.content.Context;


public abstract class PlayStatsUtil {

    // Play counts at which trackCounter reports.
    public static final Integer[] PLAY_COUNT_THRESHOLDS = {2, 5, 10, 20, 30, 40, 50};

    public static final void onMusicPlayed(long playedTime) {
        // Only plays longer than 5000 are counted; shorter ones change nothing.
        if (playedTime > 5000) {
            AppUtils2.incrementDailyCount("key_music_played_counter");

            int count = AppUtils2.getDailyCountOr(0, "key_music_played_counter");
            trackCounter(count, "play_music_times_");
        }
    }

    public static final void trackCounter(int count, String prefix) {
        // For example, a daily count of 5 shows "play_music_times_5", while a count of 3 or 6
        // shows nothing.
        if (ArrayUtils.contains(PLAY_COUNT_THRESHOLDS, count)) {
            showToast(prefix + count);
        }
    }

    public static final void showToast(final String message) {
        // Posting to the main handler lets this be called from any thread.
        AppGlobals.mainHandler.post(new ToastTask(message, 0));
    }

    public static final boolean isAdsProviderActive() {
        UtmInfo utmData = CampaignTracker.unknownParams;
        Context appContext = AppGlobals.appContext;
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        String str = CampaignTracker.getInstance(appContext).getPrimaryCampaign().utmSource;
        return Intrinsics.areEqual(str, "facebook_ads") || Intrinsics.areEqual(str, "google_ads");
    }
}
