/*
 * Full-screen, dimmed player screen shown over the keyguard, with the current track's cover, title
 * and artist, playback, favorite and play-mode controls, a seek bar, and a swipe gesture to close.
 * onCreate posts a PowerSavingModeEvent with mode 1, adds a playback listener, reads the system
 * brightness, builds the swipe-back layout, binds the controls and fills them through
 * refreshMediaInfo. onStart fades the window brightness toward 0.01 and, when the launching intent
 * asked for auto_play, starts playback if the screen is on and not locked. onDestroy undoes the
 * listener and animators set up along the way.
 */
package com.tordevio.larkplayer.module.other.power;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity;
import com.tordevio.larkplayer.eventbus.MediaFavorUpdateEvent;
import com.tordevio.larkplayer.eventbus.MusicPlayEvent;
import com.tordevio.larkplayer.eventbus.PowerSavingModeEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.SwipeBackLayout;
import com.tordevio.larkplayer.module.base.widget.YoutubeDisclosureView;

import java.util.ArrayList;

import app.core.CommonUtils;
import app.core.Analytics2;
import app.core.AppHelper2;
import app.core.AppUtils3;
import app.core.BrightnessUpdateListener;
import app.core.ConscryptPlatform2;
import app.core.CoverLoader;
import app.core.DisclosureClickListener;
import app.core.LazyFactory2;
import app.core.PlaybackListenerAdapter;
import app.core.PlaybackManager2;
import app.core.PowerHelper;
import app.core.PowerSavingInsetsListener;
import app.core.PowerSavingTask;
import app.core.ScreenUtils;
import app.core.PowerSavingSeekListener;
import app.core.ServiceContext;
import app.core.SwipeBackListener;
import app.core.SwipeFinishListener;
import app.core.StatHelper;
import app.core.SystemUtils;
import app.core.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * 节电模式
 */
public class PowerSavingModeActivity extends DyAppCompatActivity implements View.OnClickListener, SwipeBackListener {

    public static final int FLAG_NONE = 0;

    public PowerHelper mPowerHelper;
    public int mPlaybackState = FLAG_NONE;
    /**
     * Added to PlaybackManager2 in onCreate and removed in onDestroy; these two calls must stay
     * paired.
     */
    public final PlaybackListenerAdapter powerStateListener = new PlaybackListenerAdapter(1, this);

    /**
     * Local copy of the favorite flag, seeded from the media in refreshMediaInfo and flipped on
     * each favorite click.
     */
    public boolean mIsFavorite;
    public boolean mIsStart = false;
    /**
     * Taken from the "auto_play" intent extra and cleared only after onStart actually starts
     * playback, so a later onStart retries.
     */
    public boolean mAutoPlay;
    public YoutubeDisclosureView mDisclosureView;
    public View mContentView;
    public ImageView mSlideExitView;

    /**
     * Starting brightness as a fraction of full: a system setting of 128 gives 128 / 255 ≈ 0.50.
     */
    public float mScreenBrightness;
    public ImageView mCoverImage;
    public TextView mTitle;
    public TextView mSubtitle;
    public ImageView mPlay;
    public ImageView mFavorite;
    public ImageView mActionMode;
    public ImageView mPrevious;
    public ImageView mDislove;
    public ImageView mNext;
    public SeekBar mProgress;
    public TextView mPgsCurrent;
    public TextView mPgsTotal;
    public int seekState;
    public AnimatorSet mAnimatorSet;
    public ValueAnimator mBrightnessAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        super.onCreate(savedInstanceState);

        PowerSavingModeEvent enterEvent = new PowerSavingModeEvent();
        enterEvent.mode = 1;
        SystemUtils.postParcelableEvent(enterEvent);

        ((ServiceContext) LarkPlayerApplication.appContext.getSystemService(
                "DaggerService")).getClass();
        LazyFactory2.register(this);

        PlaybackManager2.addListener(powerStateListener);

        if (getWindow() != null) {
            // FLAG_DISMISS_KEYGUARD lets the screen come up past a non-secure lock screen; with a
            // transparent window background and a scrim color of 0 on the swipe layout, whatever
            // is behind the activity stays visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Android does not call onNewIntent for the launching intent, so it is called here to read
        // its auto_play extra.
        onNewIntent(getIntent());
        mContentView = getLayoutInflater().inflate(R.layout.activity_power_saving_mode, null);
        mContentView.setKeepScreenOn(true);
        setContentView(mContentView);

        String tag = ScreenUtils.TAG;
        ScreenUtils.applyFullScreen(getWindow());

        mPowerHelper = new PowerHelper();

        try {
            mScreenBrightness = Settings.System.getInt(
                    getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // Fallback when the setting is missing; the window's value is -1 (no override) unless
            // something has set it.
            mScreenBrightness = getWindow().getAttributes().screenBrightness;
        }

        SwipeBackLayout backLayout = findViewById(R.id.back_layout);
        // The player layout is inflated with backLayout as parent for its layout params but not
        // attached, and then handed to backLayout as its content.
        backLayout.setContentView(
                LayoutInflater.from(this).inflate(R.layout.power_saving_mode, backLayout, false));
        backLayout.setScrimColor(0);
        backLayout.setOnDispatchTouchEventListener(this);
        SwipeFinishListener swipeListener = new SwipeFinishListener(0, this);
        // The listener list may start null, so it is created before the close-on-swipe listener is
        // added.
        if (backLayout.swipeListeners == null) {
            backLayout.swipeListeners = new ArrayList<>();
        }
        backLayout.swipeListeners.add(swipeListener);

        mCoverImage = backLayout.findViewById(R.id.cover);
        mTitle = backLayout.findViewById(R.id.title);
        mSubtitle = backLayout.findViewById(R.id.subtitle);
        mPlay = backLayout.findViewById(R.id.play);
        mPrevious = backLayout.findViewById(R.id.previous);
        mDislove = backLayout.findViewById(R.id.dislove);
        mNext = backLayout.findViewById(R.id.next);
        mDisclosureView = backLayout.findViewById(R.id.youtube_disclosure);
        mFavorite = backLayout.findViewById(R.id.favorite);
        mActionMode = backLayout.findViewById(R.id.action_mode);
        mPrevious.setVisibility(View.VISIBLE);
        mDislove.setVisibility(View.GONE);

        mPrevious.setOnClickListener(this);
        mDislove.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mFavorite.setOnClickListener(this);
        mActionMode.setOnClickListener(this);

        mSlideExitView = backLayout.findViewById(R.id.iv_slide_exit);

        ScreenUtils.setupSystemBars(this);

        // 38 dp in pixels, e.g. 114 px at density 3, handed to the insets listener for the
        // slide-exit icon.
        final int margin = ScreenUtils.dp2px(this, 38);
        ViewCompat.setOnApplyWindowInsetsListener(mSlideExitView, new PowerSavingInsetsListener(this, margin));

        refreshMediaInfo();

        // Posting queues the task on the view's message queue, so it runs after onCreate has
        // returned.
        mSlideExitView.post(new PowerSavingTask(this, 0));
        final ImageView icon = backLayout.findViewById(R.id.ic_power);
        mProgress = backLayout.findViewById(R.id.progress);
        mPgsCurrent = backLayout.findViewById(R.id.pgs_current);
        mPgsTotal = backLayout.findViewById(R.id.pgs_total);
        mProgress.setOnSeekBarChangeListener(new PowerSavingSeekListener(this) );
        
        ScreenUtils.bindPowerIcon(this, icon);
    }

    @Override
    public void onClick(View v) {
        // The "power" tag is set before any action runs, as onResume also does.
        ConscryptPlatform2.getInstance().tag = "power";

        // Next and previous are matched by view identity, the other buttons by id below; each
        // click matches at most one branch.
        if (v == mNext) {
            PlaybackManager2.next("power_saving_mode_click", true);
        } else if (v == mPrevious) {
            PlaybackManager2.previous("power_saving_mode_click");
        }

        final int id = v.getId();
        if (id == R.id.play) {
            if (PlaybackManager2.isPlaying()) {
                PlaybackManager2.pause();
            } else {
                // With no current media, the play button does nothing.
                if (PlaybackManager2.getCurrentMedia() == null) {
                    return;
                }
                PlaybackManager2.play();
            }
        } else if (id == R.id.favorite) {
            // The local flag flips before the manager call, so the toast below reports the new
            // state.
            mIsFavorite = !mIsFavorite;
            mFavorite.setActivated(mIsFavorite);
            PlaybackManager2.toggleFavorite();

            StatHelper.logClick("click_favorite_player", null);

            // The update event is posted only when there is current media, but the toggle and
            // toast happen either way.
            MediaWrapper media = PlaybackManager2.getCurrentMedia();
            if (media != null) {
                MediaFavorUpdateEvent favorEvent = new MediaFavorUpdateEvent();
                favorEvent.media = media;
                SystemUtils.postParcelableEvent(favorEvent);
            }
            ToastUtils.showShortToast(mIsFavorite
                    ? R.string.like_songs_added : R.string.like_songs_removed);
        } else if (id == R.id.action_mode) {
            // Modes cycle 0 → 1 → 2 → 0; any other value, such as 5, goes to 1.
            int playMode = PlaybackManager2.getPlayMode(false);
            int currentMode;

            // Cycle to the next play mode
            switch(playMode) {
            case 0:
                currentMode = 1;
                break;
            case 1:
                currentMode = 2;
                break;
            case 2:
                currentMode = 0;
                break;
            default:
                currentMode = 1;
                break;
            }

            PlaybackManager2.setPlayMode(currentMode);
            mActionMode.setImageDrawable(CommonUtils.getPlayModeIcon(currentMode));
            ToastUtils.postToast(0, CommonUtils.getPlayModeName(currentMode), 0, 0);
        }
    }

    @Override
    public final void onDestroy() {
        PlaybackManager2.removeListener(powerStateListener);
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if (mBrightnessAnimator != null) {
            // The animator is cancelled but the field keeps its reference.
            mBrightnessAnimator.cancel();
        }
        SystemUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicPlayEvent event) {
        // Only a "playing" event starts playback; a non-playing event is ignored.
        if (event.getPlaying()) {
            PlaybackManager2.play();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Fades on every start from the stored brightness to 0.01 over one second, e.g. 0.50 down
        // to 0.01.
        animateBrightness(mScreenBrightness, 0.01f);

        if (mContentView != null) {
            mContentView.setKeepScreenOn(true);
        }

        mIsStart = true;

        if (mAutoPlay) {
            // Auto-play applies only when a queue exists and nothing is playing.
            if (PlaybackManager2.hasQueue() && !PlaybackManager2.isPlaying()) {
                final PowerHelper powerHelper = mPowerHelper;
                // Both system services are fetched once and cached on mPowerHelper for later
                // starts.
                if (powerHelper.keyguardManager == null) {
                    powerHelper.keyguardManager = (KeyguardManager) getSystemService("keyguard");
                }
                if (powerHelper.powerManager == null) {
                    powerHelper.powerManager = (PowerManager) getSystemService("power");
                }
                // Auto-play only while the screen is on and not locked
                boolean canPlay;
                if (powerHelper.keyguardManager != null) {
                    PowerManager powerManager = powerHelper.powerManager;
                    // && binds tighter than ||, so playing is allowed when there is no
                    // PowerManager, or when the screen is on and input is not restricted by the
                    // keyguard; screen on but locked gives false.
                    canPlay = powerManager == null || powerManager.isScreenOn()
                            && !powerHelper.keyguardManager.inKeyguardRestrictedInputMode();
                } else {
                    // Without a KeyguardManager the lock state can't be checked, so playback is
                    // allowed.
                    canPlay = true;
                }
                if (canPlay) {
                    PlaybackManager2.play();
                    // Clearing the flag here makes auto-play happen at most once per intent.
                    mAutoPlay = false;
                }
            }
        }
        Analytics2.getInstance().reportScreenView("/power_saving_mode/", null);
    }

    @Override
    public final void onResume() {
        super.onResume();

        final ConscryptPlatform2 cm = ConscryptPlatform2.getInstance();
        cm.tag = "power";
    }

    @Override
    public final void onStop() {
        if (mContentView != null) {
            // Releases the keep-screen-on set in onCreate and onStart.
            mContentView.setKeepScreenOn(false);
        }
        super.onStop();
    }

    /**
     * Fills the player views from the current media; with no media it returns and the views keep
     * what they showed before.
     */
    public final void refreshMediaInfo() {
        final MediaWrapper media = PlaybackManager2.getCurrentMedia();
        if (media == null) {
            return;
        }

        // Video and audio take different cover loaders.
        if (media.isVideo()) {
            SystemUtils.loadVideoCover(mCoverImage, media, null);
        } else {
            CoverLoader.loadCoverWithColor(PowerSavingModeActivity.this,
                    media, mCoverImage, 1, null, null);
        }

        final String title = media.getTitle();
        // Null title and artist are shown as empty text.
        mTitle.setText(title == null ? "" : title);

        final String subtitle = media.getArtist();
        mSubtitle.setText(subtitle == null ? "" : subtitle);
        mPlay.setActivated(PlaybackManager2.isPlaying());
        // The favorite state is taken from isFavorite.
        mIsFavorite = media.isFavorite;
        mFavorite.setActivated(mIsFavorite);
        mActionMode.setImageDrawable(
                CommonUtils.getPlayModeIcon(PlaybackManager2.getPlayMode(false)));

        final String nullExtra = media.getNullExtra();
        // The disclosure view is shown only for a non-empty extra, but its click listener is set
        // in both cases.
        mDisclosureView.setVisibility(TextUtils.isEmpty(nullExtra) ? View.GONE : View.VISIBLE);
        mDisclosureView.setOnClickListener(
                new DisclosureClickListener(this, nullExtra, 2));
    }

    /**
     * Any running brightness fade is cancelled first, so only one animator drives the
     * BrightnessUpdateListener at a time; the new one runs for 1000 ms.
     */
    public final void animateBrightness(float start, float end) {
        if (mBrightnessAnimator != null) {
            mBrightnessAnimator.cancel();
        }
        mBrightnessAnimator = ValueAnimator.ofFloat(start, end);
        mBrightnessAnimator.setDuration(1000L);
        mBrightnessAnimator.addUpdateListener(
                new BrightnessUpdateListener(3, this));
        mBrightnessAnimator.start();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        // Each new intent overwrites the flag, and a missing extra sets it to false.
        mAutoPlay = intent.getBooleanExtra("auto_play", false);
    }
}
