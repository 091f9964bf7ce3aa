/*
 * Drives the rating prompt. show() must run first: it stores the suppliers for the star count and
 * the typed text, bumps the shown counter and last-shown time in prefs, logs an exposure event and
 * posts the feedback categories. updateEnableSubmit turns the submit button on for four or more
 * stars or for non-blank text. submitRating sends high ratings to the store and turns low ones
 * into a feedback ticket. The chosen category tag is updated by onCategoryClick. Results reach the
 * UI only through the handler fields, which the screen observes.
 */
package app.core;

import rx.Observable;
import android.content.Context;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreCategoryViewHolder;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import rx.Subscriber;

public final class ScoreGuideViewModel extends ResourceCache implements ScoreGuideSource {
    /**
     * Null until a chip is clicked; the ticket then uses the tag "other".
     */
    public CategoryItem category;
    public final ErrorHandler categoriesLiveData = new ErrorHandler();
    public final ErrorHandler enableLiveData = new ErrorHandler();
    public final ErrorHandler jumpToStoreLiveData = new ErrorHandler();
    public final ErrorHandler ratingLiveData = new ErrorHandler();
    /**
     * Starts as "auto" and is replaced only by a non-null source given to show; it is sent with
     * the exposure and click events.
     */
    public String positionSource = "auto";
    /**
     * Both suppliers are read again on each call, so the values reflect the current state of the
     * prompt. A null supplier counts as zero stars or no text.
     */
    public ObjectSupplier starCountSupplier;
    public final ErrorHandler toastLiveData = new ErrorHandler();
    public ObjectSupplier tagSupplier;

    public final void updateEnableSubmit() {
        boolean z;
        ErrorHandler errorHandler = this.enableLiveData;
        ObjectSupplier objectSupplier = this.starCountSupplier;
        // For example, 4 or 5 stars enable submit whatever the text is, 3 stars with only spaces
        // disable it, and 3 stars with "slow" enable it.
        if (objectSupplier == null || ((Number) objectSupplier.get()).intValue() < 4) {
            ObjectSupplier textSupplier = this.tagSupplier;
            String text = textSupplier != null ? (String) textSupplier.get() : null;
            z = text != null && !StringUtils.isBlank(text);
        } else {
            z = true;
        }
        errorHandler.setValue(z);
    }

    public final void submitRating(Context context) {
        ObjectSupplier objectSupplier = this.starCountSupplier;
        // Without a star supplier the count is 0, which takes the feedback path below.
        int starCount = objectSupplier != null ? ((Number) objectSupplier.get()).intValue() : 0;
        AnalyticsEvent clickEvent = new AnalyticsEvent();
        clickEvent.category = "Click";
        clickEvent.setAction("click_rate_button");
        clickEvent.setProperty(this.positionSource, "position_source");
        clickEvent.setProperty(starCount, "star_count");
        clickEvent.report();
        // Four or more stars post the store jump, record key_score_jump_to_gp and return, so no
        // feedback event or ticket follows.
        if (starCount >= 4) {
            this.jumpToStoreLiveData.postValue(context);
            PrefsEditor editor = FeedbackLogger.getPrefsEditor();
            editor.putBoolean("key_score_jump_to_gp", true);
            editor.apply();
            return;
        }
        AnalyticsEvent feedbackEvent = new AnalyticsEvent();
        feedbackEvent.category = "Feedback";
        feedbackEvent.setAction("click_feedback");
        feedbackEvent.setProperty("rating_guide_popup", "position_source");
        feedbackEvent.setProperty(starCount, "star_count");
        feedbackEvent.report();
        // When offline, only the network tip is shown and no ticket is sent.
        if (!NetworkStateHelper.isNetworkConnected(context)) {
            this.toastLiveData.postValue(R.string.network_check_tips);
            return;
        }
        // The success toast is posted before the request is made, so it does not wait for the
        // outcome.
        this.toastLiveData.postValue(R.string.feedback_success);
        CategoryItem categoryItem = this.category;
        String tag = categoryItem != null ? categoryItem.getTag() : null;
        if (tag == null) {
            tag = "other";
        }
        // String.valueOf turns missing text into the four-letter string "null" in the ticket.
        String text = String.valueOf(this.tagSupplier != null ? (String) this.tagSupplier.get() : null);
        String contact = AppVersions.getRegion(context);
        // A null region fails here, before any request is built.
        KtChecks.checkNotNull(contact);
        Observable request = FeedbackHelper.submitTicket(context, FeedbackHelper.buildZendeskPayload(context, PorterDuffConverter.DEFAULT_TEXT, text, contact, new String[]{tag}, null));
        rx.Observer subscriber = rx.observers.Observers.empty();
        // The shared subscriber is reused only if it is a Subscriber; otherwise a new proxy is
        // subscribed.
        if ((Object) subscriber instanceof Subscriber) {
            request.subscribe((Subscriber) (Object) subscriber);
        } else {
            request.subscribe(new SubscriberProxy());
        }
    }

    @Override
    public final CategoryItem getCategory() {
        return this.category;
    }

    /**
     * Chooses the category and posts the category list again, so that the chips show the new
     * choice.
     */
    @Override
    public final void onCategoryClick(CategoryItem item) {
        this.category = item;
        this.categoriesLiveData.setValue(this.categoriesLiveData.getValue());
    }

    public final ErrorHandler getCategoriesLiveData() {
        return this.categoriesLiveData;
    }

    public final ErrorHandler getJumpToStoreLiveData() {
        return this.jumpToStoreLiveData;
    }

    public final ErrorHandler getRatingLiveData() {
        return this.ratingLiveData;
    }

    public final ErrorHandler getToastLiveData() {
        return this.toastLiveData;
    }

    public final void show(ScoreGuideStarSupplier scoreGuideStarSupplier, ScoreGuideTextSupplier scoreGuideTextSupplier, String str) {
        LarkPlayerApplication appContext = LarkPlayerApplication.appContext;
        KtChecks.checkNotNullValue(appContext, "getAppContext(...)");
        // Sets up PorterDuffConverter with the application context and the first-install channel
        // on every show.
        PorterDuffConverter.init(appContext);
        String firstChannel = AppPrefs.getFirstChannel();
        KtChecks.checkNotNullValue(firstChannel, "getFirstChannel(...)");
        PorterDuffConverter.channel = firstChannel;
        if (str != null) {
            this.positionSource = str;
        }
        this.starCountSupplier = scoreGuideStarSupplier;
        this.tagSupplier = scoreGuideTextSupplier;
        PrefsEditor editor = FeedbackLogger.getPrefsEditor();
        // Reads the old count through the editor's prefs with a default of 0, so the first show
        // stores 1.
        editor.putInt("key_score_guide_showed_times", editor.prefs.getInt("key_score_guide_showed_times", 0) + 1);
        // The last-shown time is stored as wall-clock epoch milliseconds.
        editor.putLong("key_score_guide_last_showed", System.currentTimeMillis());
        editor.apply();
        AnalyticsEvent exposureEvent = new AnalyticsEvent();
        exposureEvent.category = "Exposure";
        exposureEvent.setAction("rating_guide_popup");
        exposureEvent.setProperty(this.positionSource, "position_source");
        exposureEvent.report();
        ErrorHandler errorHandler = this.categoriesLiveData;
        RemoteFeedbackConfig config = RemoteFeedbackConfig.Companion.getConfig();
        List categories = config != null ? config.getCategories() : null;
        // A missing remote config or category list becomes an empty list, so the chips get no
        // items rather than null.
        if (categories == null) {
            categories = kotlin.collections.CollectionsKt.emptyList();
        }
        // Passing this as the handler makes each chip's click come back to onCategoryClick.
        errorHandler.postValue(Analytics3.createItems(ScoreCategoryViewHolder.class, categories, null, this));
    }
}
