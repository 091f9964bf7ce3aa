/*
 * Feedback screen that chooses its first fragment from the launching intent and gives the base
 * feedback activity its colors from the current theme. With a non-empty "extra.form_id" extra it
 * opens a FormFragment for that form, carrying the form tags, the form id and the region bundle
 * from getHomeArguments. Without one it opens FeedbackHomeFragment with only the region bundle.
 * Each color getter resolves a theme attribute through AppHelper2 on every call. onCreate prepares
 * PorterDuffConverter before calling super, then sets the layout, toolbar and status bar.
 */
package com.tordevio.larkplayer.module.other.feedback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem;

import app.core.AppHelper2;
import app.core.AppPrefs;
import app.core.LazyFactory2;
import app.core.PorterDuffConverter;
import app.core.ScreenUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class FeedbackActivity extends BaseFeedbackActivity {

    public static final int DEFAULT_INT = 0;
    
    @Override
    public final void showHomeFragment() {
        String formId = getIntent().getStringExtra("extra.form_id");
        // A missing or empty form id falls through to the general feedback home screen.
        if (!TextUtils.isEmpty(formId)) {
            // Only the id is given; the other four constructor values are null.
            FeedbackConfigItem config = new FeedbackConfigItem(formId, null, null, null, null);
            final String[] formTags = getIntent().getStringArrayExtra("extra.form_tags");
            final String id = config.getId();
            // No fragment is shown when the item yields a null id.
            if (id != null) {
                Bundle args = getHomeArguments();
                FormFragment fragment = new FormFragment();
                Bundle spotBundle = new Bundle();
                spotBundle.putStringArray("arg.tags", formTags);
                spotBundle.putString("arg.feedback_config_item_id", id);
                if (!args.isEmpty()) {
                    // putAll runs after the tag and id keys are stored, so a same-named key in
                    // args would replace them; the region key here uses a different name.
                    spotBundle.putAll(args);
                }
                fragment.setArguments(spotBundle);
                // The form fragment gets this activity as its host, while the home fragment below
                // gets it as presenter.
                fragment.setFeedbackHost(this);
                showFragment(fragment, false);
            }
        } else {
            Bundle homeArguments = getHomeArguments();
            FeedbackHomeFragment homeFragment = new FeedbackHomeFragment();
            homeFragment.setPresenter(this);
            homeFragment.setArguments(homeArguments);
            showFragment(homeFragment, false);
        }
    }

    @Override
    public final Bundle getHomeArguments() {
        Bundle args = new Bundle();
        // The region is the only key in this bundle; putString stores the key even when the value
        // is null.
        args.putString("arg.region", LazyFactory2.getRegion(this));
        return args;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final int getBackgroundColor() {
        // Read from the theme on each call, so the value follows whatever theme the activity has
        // at that moment.
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.bg_main);
    }

    @Override
    public final int getBrandContentColor() {
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.brand_content);
    }

    @Override
    public final int getContentMainColor() {
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.content_main);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The converter is set up with the application context, and its channel is taken from
        // AppPrefs.getFirstChannel, before super.onCreate runs.
        PorterDuffConverter.init(getApplicationContext());
        PorterDuffConverter.channel = AppPrefs.getFirstChannel();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The toolbar from activity_feedback becomes the action bar, so it must be looked up after
        // setContentView.
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));
        ScreenUtils.setupStatusBar(null, this);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getTextColor() {
        // Resolves the same content_main attribute as getContentMainColor, so text and main
        // content share one color.
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.content_main);
    }

    @Override
    public final int getOverlayColor() {
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.bg_overlay);
    }

    @Override
    public final int getSoftContentColor() {
        return AppHelper2.getThemeColor(this.getTheme(), com.bratevia.base.R.attr.content_soft);
    }
}
