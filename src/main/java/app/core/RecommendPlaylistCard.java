/*
 * Card holder that shows recommended songs under an on/off switch, with a refresh icon and text
 * that reload the list. initViews wires views, adapter and animator, registers on the event bus
 * and starts a first load. bindCard and setRecommendVisible keep the switch in step with a boolean
 * stored in shared preferences. requestRecommendations serves cached songs_recommend results
 * through an Rx pipeline or goes to the server. applyRecommendations then fills mediaWrappers and
 * the adapter, reports a one-time exposure and stops the refresh spin.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.MusicPlayEvent;
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.LPView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.v4.gui.model.PlaylistInfo;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.trello.rxlifecycle.components.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class RecommendPlaylistCard extends BaseCardHolder implements MediaCardListener, MediaSelectionListener, MediaClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ArtistAdapter adapter;
    public ConstraintLayout recommendLayout;
    public MaterialSwitch recommendSwitch;
    public LPTextView refreshText;
    public ReporterRecyclerView recyclerView;
    public LPImageView refreshIcon;
    public LPView topLine;

    /**
     * Last media handed to bindMedia or onMediaSelected.
     */
    public MediaWrapper currentMedia;

    /**
     * Holds the latest applied recommendations; applyRecommendations clears and refills this same
     * list in place.
     */
    public List<MediaWrapper> mediaWrappers = new ArrayList<>();

    /**
     * Created at the end of initViews and reattached after each programmatic setChecked, so it is
     * null before initViews runs.
     */
    public CompoundButton.OnCheckedChangeListener switchListener;

    /**
     * Spins the refresh icon. initRotateAnimator builds it lazily and release sets it back to
     * null.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Duration of one turn in milliseconds. It is read only when the animator is built, so
     * changing it later leaves an existing animator as it is. stopRotation also uses it as the
     * point to jump to.
     */
    public int rotationTime;


    @Override
    public final void bindCard(@NotNull Card data) {
        super.bindCard(data);
        // A missing preference counts as true, so the switch stays checked until
        // setRecommendVisible stores false.
        boolean switchMode = ((SharedPreferences) new SwitchPreferences(LarkPlayerApplication.instance).getPreferences()).getBoolean("key_online_songs_recommend_switch", true);

        CompoundButton button = recommendSwitch;
        if (button != null) {
            // The listener is detached around setChecked so that restoring the saved state doesn't
            // fire it as if the user had toggled.
            button.setOnCheckedChangeListener(null);
        }

        SwitchCompat switchCompat = recommendSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(switchMode);
        }
        button = recommendSwitch;
        if (button != null) {
            button.setOnCheckedChangeListener(switchListener);
        }
        androidx.recyclerview.widget.RecyclerView.Adapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initViews(int cardId,  View view) {
        // This registration is paired with unregisterEvents; both onMessageEvent handlers run on
        // the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        super.initViews(cardId, view);
        this.recommendLayout = view.findViewById(R.id.recommend_layout);
        LPTextView title = (LPTextView)view.findViewById(R.id.tv_title);
        this.recommendSwitch = (MaterialSwitch)view.findViewById(R.id.switch_recommend);
        this.refreshIcon = (LPImageView)view.findViewById(R.id.iv_refresh);
        this.refreshText = (LPTextView)view.findViewById(R.id.tv_refresh);
        this.topLine = (LPView)view.findViewById(R.id.view_top_line);
        this.recyclerView = (ReporterRecyclerView)view.findViewById(R.id.rv_recommend);
        view.getContext();
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 1, false);
        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.setLayoutManager(layoutManager);
        }

        Context context = view.getContext();
        ArtistAdapter adapter = new ArtistAdapter(context, null, 0);
        this.adapter = adapter;
        RecyclerView target = this.recyclerView;
        if (target != null) {
            target.setAdapter(adapter);
        }

        target = this.recyclerView;
        if (target != null) {
            // With nested scrolling off, the list does not dispatch nested scroll events to a
            // parent.
            target.setNestedScrollingEnabled(false);
        }

        ReporterRecyclerView exposeRv = this.recyclerView;
        if (exposeRv != null) {
            exposeRv.bindFragment(true, this.getFragment(), 0.5f, 1000L);
        }
        this.initRotateAnimator();

        // The first load is not a load-more: offline it hides the whole section, and online it
        // prefers the cache.
        this.requestRecommendations(false);
        View refreshIconView = this.refreshIcon;
        if (refreshIconView != null) {
            refreshIconView.setOnClickListener(new RefreshClickListener(this, 0));
        }

        View refreshTextView = this.refreshText;
        if (refreshTextView != null) {
            refreshTextView.setOnClickListener(new RefreshClickListener(this, 1));
        }

        this.switchListener = new CheckedChangeDispatcher(0, this);
    }

    @Override
    public final void release() {
        Analytics2.detach(this);
        ValueAnimator animator = this.rotateAnimator;
        if (animator != null) {
            if (animator != null) {
                animator.cancel();
            }

            // Clearing the field lets a later startRotation rebuild the animator through
            // initRotateAnimator.
            this.rotateAnimator = null;
        }

    }

    @Override
    public final void resetRecycler() {
        ReporterRecyclerView list = this.recyclerView;
        if (list != null) {
            list.scheduleReport();
        }

    }

    @Override
    public final void onMediaPlayed(@Nullable MediaWrapper media) {
    }

    @Override
    public final void onMediaPaused(@Nullable MediaWrapper media) {
    }

    @Override
    public final void onMediaAdded(int index, @NotNull MediaWrapper media) {
    }

    @Override
    public final void bindMedia(int position, @NotNull MediaWrapper data) {
        // Only remembers the media; nothing on screen changes here.
        this.currentMedia = data;

    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
    }

    /** The selected media is remembered like a bound one. */
    @Override
    public final void onMediaSelected(MediaWrapper mediaWrapper) {
        this.currentMedia = mediaWrapper;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(@NotNull StoragePermissionEvent event) {
        Checks.hasAudioPermission();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(@NotNull MusicPlayEvent event) {
        // Only the start of playback matters. The task is posted on the list 500 ms later, and
        // nothing is posted when the list is missing.
        if (event.getPlaying()) {
            RecyclerView list = recyclerView;
            if (list != null) {
                list.postDelayed(new TaskRunner2(16,  this), 500L);
            }
        }
    }

    @Override
    public final void unregisterEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @NotNull
    public final List<MediaWrapper> getMediaWrappers() {
        return this.mediaWrappers;
    }

    public final void setMediaWrappers(@NotNull List<MediaWrapper> mediaWrappers) {
        this.mediaWrappers = mediaWrappers;
    }

    public final int getRotationTime() {
        return this.rotationTime;
    }

    public final void setRotationTime(int rotationTime) {
        this.rotationTime = rotationTime;
    }

    @Nullable
    public final CompoundButton.OnCheckedChangeListener getSwitchListener() {
        return this.switchListener;
    }

    public final void setSwitchListener(@Nullable CompoundButton.OnCheckedChangeListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Shows (0, VISIBLE) or hides (8, GONE) the list and both refresh controls. It sets the switch
     * to match without firing its listener and stores the state for bindCard to read back; apply
     * writes the preference asynchronously.
     */
    public final void setRecommendVisible(boolean expand) {
        if (expand) {
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.setVisibility(0);
            }

            LPImageView icon = this.refreshIcon;
            if (icon != null) {
                icon.setVisibility(0);
            }

            LPTextView text = this.refreshText;
            if (text != null) {
                text.setVisibility(0);
            }
        } else {
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.setVisibility(8);
            }

            LPImageView icon = this.refreshIcon;
            if (icon != null) {
                icon.setVisibility(8);
            }

            LPTextView text = this.refreshText;
            if (text != null) {
                text.setVisibility(8);
            }
        }

        CompoundButton button = this.recommendSwitch;
        if (button != null) {
            button.setOnCheckedChangeListener(null);
        }

        SwitchCompat switchCompat = this.recommendSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(expand);
        }

        button = this.recommendSwitch;
        if (button != null) {
            button.setOnCheckedChangeListener(this.switchListener);
        }
        SharedPreferences pref = (SharedPreferences)(new SwitchPreferences(LarkPlayerApplication.instance).getPreferences());

        pref.edit().putBoolean("key_online_songs_recommend_switch", expand).apply();
    }

    /**
     * Unlike setRecommendVisible(false), this also hides the top line and the recommend layout,
     * and it leaves the switch and the stored preference untouched.
     */
    public final void hideAll() {
        LPView line = this.topLine;
        if (line != null) {
            line.setVisibility(8);
        }

        ConstraintLayout layout = this.recommendLayout;
        if (layout != null) {
            layout.setVisibility(8);
        }

        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.setVisibility(8);
        }

        LPImageView icon = this.refreshIcon;
        if (icon != null) {
            icon.setVisibility(8);
        }

        LPTextView text = this.refreshText;
        if (text != null) {
            text.setVisibility(8);
        }

    }

    public final void requestRecommendations(boolean loadMore) {
        // When offline a toast is shown, and only the first load hides the section, so a failed
        // refresh keeps what is already on screen.
        if (!NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.instance)) {
            ToastUtils.show(R.string.network_check_tips);
            if (!loadMore) {
                this.hideAll();
            }

        } else {
            Integer itemCount = null;
            List tempRecommendList;
            if (loadMore) {
                this.fetchFromServer(loadMore);
            } else {
                // The first load reuses cached songs_recommend results when they are present and
                // non-empty, and goes to the server otherwise.
                tempRecommendList = (List) RecommendRepository.recommendCache.get("songs_recommend");
                if (tempRecommendList == null || tempRecommendList.isEmpty()) {
                    this.fetchFromServer(loadMore);
                } else {
                    tempRecommendList = (List) RecommendRepository.recommendCache.get("songs_recommend");
                    if (tempRecommendList != null) {
                        // The configurer fills callbacks before the pipeline below hands them to
                        // both of its steps.
                        RecommendRequestConfigurer configurer = new RecommendRequestConfigurer(this, loadMore, 2);
                        RecommendRequestCallbacks callbacks = new RecommendRequestCallbacks();
                        configurer.invoke(callbacks);
                        // The cached list is emitted on the io scheduler and observed on the main
                        // thread. Step 0 maps it, step 1 receives the mapped result as onNext, and
                        // errors go to ActionDispatcher.
                        rx.Observable source = rx.Observable.create(new ListOnSubscribe(tempRecommendList))
                                .lift(DefaultOperators.instance)
                                .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                                .observeOn(MainThreadSchedulers.mainThread());
                        RecommendStepMapper firstStep = new RecommendStepMapper(callbacks, 0);
                        CallbackAdapter mapFunction = new CallbackAdapter(8, firstStep);
                        rx.Observable mapped = rx.Observable.create(new MapOnSubscribe(source, mapFunction, 1))
                                .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                                .observeOn(MainThreadSchedulers.mainThread());
                        RecommendStepMapper secondStep = new RecommendStepMapper(callbacks, 1);
                        mapped.subscribe(new CallbackAdapter(16, secondStep), new ActionDispatcher(7, callbacks));
                    }
                }
            }

            // Only a user refresh is logged. The log carries the adapter's current item count, or
            // null when there is no adapter, since itemCount stays null.
            if (loadMore) {
                ArtistAdapter currentAdapter = this.adapter;
                Analytics3.logPlaylistOptional("refresh_reco_playlist", "songs_recommend", null, null,
                        currentAdapter != null ? Integer.valueOf(currentAdapter.getItemCount()) : itemCount, "normal", null);
            }

        }
    }

    public final void fetchFromServer(boolean refresh) {
        if (refresh) {
            // Only a refresh spins the icon; the first load fetches without the animation.
            this.startRotation();
        }

        new RecommendRequestConfigurer(this, refresh, 5).invoke(new RecommendRequestCallbacks());
        // reading the uninitialized jsonApiService property always throws
        RuntimeChecks.throwUninitializedProperty("jsonApiService");
        throw null;
    }

    public final void initRotateAnimator() {
        if (this.rotateAnimator == null) {
            // Turns from 360 to 0 degrees, which is one counterclockwise turn per cycle.
            this.rotateAnimator = ObjectAnimator.ofFloat(this.refreshIcon, View.ROTATION, new float[]{360.0F, 0.0F});
            Animator animator = (Animator)this.rotateAnimator;
            if (animator != null) {
                animator.setDuration((long)this.rotationTime);
            }

            animator = (Animator)this.rotateAnimator;
            if (animator != null) {
                animator.setInterpolator(new DecelerateInterpolator());
            }

            ValueAnimator valueAnimator = this.rotateAnimator;
            if (valueAnimator != null) {
                // -1 is ValueAnimator.INFINITE, so within this class the spin ends only through
                // stopRotation or release.
                valueAnimator.setRepeatCount(-1);
            }

        }
    }

    public final void startRotation() {
        Animator animator = (Animator)this.rotateAnimator;
        ObjectAnimator objectAnimator;
        // A running animator is left alone, so repeated refresh taps don't restart the spin.
        if (animator != null && animator != null && !animator.isStarted()) {
            objectAnimator = this.rotateAnimator;
            if (objectAnimator != null) {
                objectAnimator.start();
            }

        } else if (this.rotateAnimator == null) {
            this.initRotateAnimator();
            this.startRotation();
        }

    }

    public final void stopRotation() {
        Animator animator = (Animator)this.rotateAnimator;
        if (animator != null && animator != null && animator.isStarted()) {
            ValueAnimator valueAnimator = this.rotateAnimator;
            if (valueAnimator != null) {
                // Jumping to rotationTime, the end of one turn, leaves the icon at a full-turn
                // angle instead of wherever the spin was when cancelled.
                valueAnimator.setCurrentPlayTime((long)this.rotationTime);
            }

            animator = (Animator)this.rotateAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

    }

    /**
     * medias must not be card.mediaWrappers itself, because clearing first would empty it before
     * addAll. An empty medias still updates the adapter, with an empty item list.
     */
    public static final void applyRecommendations(RecommendPlaylistCard card, List<MediaWrapper> medias, boolean stopAnimation) {
        card.mediaWrappers.clear();
        card.mediaWrappers.addAll(medias);
        ArrayList items = new ArrayList();
        if (!medias.isEmpty()) {
            PlaylistInfo criteria = new PlaylistInfo(null, null, medias, null, 0, null, null);
            // Items are built with songs_recommend as their source and with a PlaylistFetchAction
            // over the whole media list and this card.
            items.addAll(MediaFactory.createAudioItems(medias, "songs_recommend", 1, new PlaylistFetchAction(criteria, card)));
        }


        ArtistAdapter recommendAdapter = card.adapter;
        if (recommendAdapter != null) {
            ArtistAdapter.removeItemAndUpdate(recommendAdapter, items, 8);
        }

        MaterialSwitch recommendSwitch = card.recommendSwitch;
        if (recommendSwitch != null && recommendSwitch.isChecked()) {
            RecyclerView list = card.recyclerView;
            // The exposure counts only when the switch is on, the list is VISIBLE (0), audio
            // permission is granted, and the static exposureState, shared across card instances,
            // isn't already 1.
            if (list != null && list.getVisibility() == 0 && Checks.hasAudioPermission() && RecommendRepository.exposureState != 1) {
                // the exposure is reported only once
                RecommendRepository.exposureState = 1;
                Integer count = items.size();
                Boolean hasPermission = Checks.hasAudioPermission();
                AnalyticsEvent bc = new AnalyticsEvent();
                bc.category = "Playlist";
                bc.setAction("exposure_reco_playlist");
                bc.setProperty("songs_recommend", "position_source");
                bc.setProperty(count, "playlist_count");
                bc.setProperty("normal", "playlist_type");

                if ("exposure_reco_playlist".equals("exposure_playlist")) {
                    Number lastScanMode = DurationErrorCounter.count;
                    if (lastScanMode != null) {
                        bc.setProperty(lastScanMode.intValue(), "duration_error_count");
                    }
                }

                new AnalyticsConfigurer(8, hasPermission).invoke(bc);
                bc.report();
            }
        }


        // Stopping is up to the caller, so results delivered without stopAnimation leave the spin
        // as it is.
        if (stopAnimation) {
            card.stopRotation();
        }

    }

    /**
     * Nothing here sets up views; the view fields stay null until initViews assigns them.
     */
    public RecommendPlaylistCard(RxFragment fragment, View view, CardClickListener listener) {
        super(fragment, view, listener);
    }
}
