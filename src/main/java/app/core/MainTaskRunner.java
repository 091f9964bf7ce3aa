/*
 * Runnable that carries one deferred task, selected by kind, with receiver as the object acted on
 * and arg as its input. Each kind casts both fields to the types it expects, so a wrong pairing
 * fails with ClassCastException at run time. The tasks cover font and network callbacks, player
 * event relays, progressive-load source info, delayed startup work, playback-service callback
 * registration, saving the media list to preferences, the video play guide, subtitle lookups,
 * one-time provider delivery, deferred set providers, thread setup, intent handling,
 * messaging-token retrieval and performance prefs and logging. Kinds 9 and 12 delegate to private
 * methods, and every kind past 17 takes the default branch.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MainTaskRunner implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object arg;

    public MainTaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.arg = obj2;
    }

    /**
     * Runs under the PlaylistLoader2 lock and makes two passes over arg. The first pass builds a
     * space-separated string of encoded locations and returns early when it equals the saved one.
     * The second pass rebuilds the string from the controller's paths, leaves out locked items,
     * saves the string when it is non-empty and collects the items that count as audio for
     * persistMediaList.
     */
    private final void saveMediaListToPrefs() {
        PlaylistLoader2 playlistLoader2 = (PlaylistLoader2) this.receiver;
        List<MediaWrapper> mediaList = (List) this.arg;
        synchronized (playlistLoader2) {
            MediaListController mediaListController = new MediaListController();
            boolean audioOnly = true;
            StringBuilder sbLocation = new StringBuilder();
            Iterator<MediaWrapper> it = mediaList.iterator();
            while (it.hasNext()) {
                MediaWrapper next = it.next();
                mediaListController.addMedia(next, false);
                // audioOnly is overwritten for each item, so only the last one counts: for [audio
                // A, video B] it ends false and the check below reads media_list. An empty list
                // leaves it true with an empty string, which matches the default "" when
                // audio_list was never saved.
                audioOnly = next != null && next.getMediaType() == 1;
                sbLocation.append(" ");
                sbLocation.append(Uri.encode(next != null ? next.getLocation() : null));
            }
            // Nothing to store when the saved list is unchanged.
            if (AppVersionUtils.preferences.sharedPreferences.getString(audioOnly ? "audio_list" : "media_list", "").equals(sbLocation.toString().trim())) {
                return;
            }
            StringBuilder sbLocation2 = new StringBuilder();
            LinkedList linkedList = new LinkedList();
            boolean audioOnly2 = true;
            for (int i = 0; i < mediaListController.mediaCount(); i++) {
                MediaWrapper wrapper = mediaListController.getMedia(i);
                if (wrapper != null) {
                    // An item counts as audio when its type is 1 or when the playback reports a
                    // new source, so with a new source every item is treated as audio.
                    boolean audioOnly3 = wrapper.getMediaType() == 1 || ((PlaybackManager) playlistLoader2.playback).isNewSource();
                    // Locked items are left out of the saved location string but can still be
                    // collected into linkedList.
                    if (!wrapper.isLocked()) {
                        sbLocation2.append(" ");
                        sbLocation2.append(Uri.encode(mediaListController.getMediaPath(i)));
                    }
                    if (audioOnly3) {
                        // Items the playlist manager already knows get its lastModified and
                        // lastPlayed values copied over before they are collected.
                        MediaWrapper storedWrapper = PlaylistManager.getMediaByPath(wrapper.getLocation());
                        if (storedWrapper != null) {
                            wrapper.lastModified = storedWrapper.getLastModified();
                            wrapper.lastPlayed = storedWrapper.getLastPlayed();
                        }
                        linkedList.add(wrapper);
                    }
                    // As in the first pass, the key written below follows only the last non-null
                    // item.
                    audioOnly2 = audioOnly3;
                }
            }
            // Skipped when every item was locked or null, so the previously saved list stays in
            // place.
            if (!TextUtils.isEmpty(sbLocation2.toString())) {
                String strTrim = sbLocation2.toString().trim();
                PrefsEditor prefsEditor = AppVersionUtils.preferences;
                prefsEditor.putString(audioOnly2 ? "audio_list" : "media_list", strTrim);
                prefsEditor.apply();
            }
            if (!linkedList.isEmpty()) {
                // Passes audioOnly from the first pass, which can differ from the audioOnly2 used
                // for the preference key.
                AppHelper2.persistMediaList(linkedList, audioOnly);
            }
        }
    }

    /**
     * Installs the provider exactly once: a second call throws before changing anything. Under the
     * lock it detaches the waiting listeners and sets the provider, then notifies the listeners
     * outside the lock. listeners must be non-null at this point, or onResult throws
     * NullPointerException.
     */
    private final void deliverProvider() {
        LazySingleton lazySingleton = (LazySingleton) this.receiver;
        ObjectProvider objectProvider = (ObjectProvider) this.arg;
        if (lazySingleton.provider != LazySingleton.UNINITIALIZED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ResultCallback8 resultCallback8;
        synchronized (lazySingleton) {
            resultCallback8 = lazySingleton.listeners;
            lazySingleton.listeners = null;
            lazySingleton.provider = objectProvider;
        }
        resultCallback8.onResult(objectProvider);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.receiver).onFontRetrieved((Typeface) this.arg);
                break;
            case 1: {
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.receiver;
                ((NetworkTypeListener) this.arg).onNetworkTypeChanged(networkStateMonitor.getNetworkType());
                break;
            }
            case 2: {
                BindingHolder bindingHolder = (BindingHolder) this.receiver;
                String str = (String) this.arg;
                int sdkInt = AndroidAudio.sdkInt;
                // The player's listener sends the audio decoder release (analytics event 1012).
                ((androidx.media3.exoplayer.audio.AudioRendererEventListener) bindingHolder.listener).onAudioDecoderReleased(str);
                break;
            }
            case 3: {
                ProgressiveLoader session = (ProgressiveLoader) this.receiver;
                FrameSource frameSource = (FrameSource) this.arg;
                // When metadata headers are present, the source is replaced by an unseekable map
                // that carries the same sentinel duration tested below; without them, the frame
                // source itself is used.
                session.seekMap = session.metadataHeaders == null ? frameSource : new UnseekableSeekMap(-9223372036854775807L);
                session.durationUs = frameSource.getDurationUs();
                // The length is marked unknown only when the loader has no known length and the
                // source reports that sentinel duration; dataType then becomes 7, and otherwise 1.
                boolean lengthUnknown = !session.lengthKnown && frameSource.getDurationUs() == -9223372036854775807L;
                session.isLengthUnknown = lengthUnknown;
                session.dataType = lengthUnknown ? 7 : 1;
                // Before preparation completes, the info feeds maybeFinishPrepare; after that, the
                // listener receives the refreshed duration, seekability and unknown-length flag.
                if (session.prepared) {
                    long durationUs = session.durationUs;
                    boolean seekable = frameSource.isSeekable();
                    boolean isLengthUnknown = session.isLengthUnknown;
                    session.listener.onSourceInfoRefreshed(durationUs, seekable, isLengthUnknown);
                } else {
                    session.maybeFinishPrepare();
                }
                break;
            }
            case 4: {
                BindingHolder videoEventRelay = (BindingHolder) this.receiver;
                VideoDimensions videoSize = (VideoDimensions) this.arg;
                int sdkInt = AndroidAudio.sdkInt;
                // The player's listener stores the size and sends it to its listeners (event 25).
                ((androidx.media3.exoplayer.video.VideoRendererEventListener) videoEventRelay.listener).onVideoSizeChanged(new androidx.media3.common.VideoSize(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio));
                break;
            }
            case 5: {
                BindingHolder videoEventRelay = (BindingHolder) this.receiver;
                String str2 = (String) this.arg;
                int sdkInt = AndroidAudio.sdkInt;
                // The player's listener sends the video decoder release (analytics event 1019).
                ((androidx.media3.exoplayer.video.VideoRendererEventListener) videoEventRelay.listener).onVideoDecoderReleased(str2);
                break;
            }
            case 6: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.arg;
                // API 28 and later get an asynchronous handler on the main looper; older versions
                // use a plain main-looper handler.
                Handler handlerCreateAsync = Build.VERSION.SDK_INT >= 28 ? androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and StartupTask runs 5000
                // to 5999 ms later; a draw of 250, for example, gives 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handlerCreateAsync.postDelayed(new StartupTask(context, 0), nextInt + 5000);
                break;
            }
            case 7: {
                PlaybackServiceBridge bridge = (PlaybackServiceBridge) this.receiver;
                PlaybackCallback2 callback = (PlaybackCallback2) this.arg;
                // Registers only when both the callback and the bound service exist; a null
                // callback or a missing service leaves the task without effect.
                if (callback != null) {
                    AbstractPlaybackService service = bridge.playbackService;
                    if (service != null) {
                        service.getPlaybackDelegate().sessionHelper.remoteCallbacks.register(callback);
                    }
                } else {
                    int sequence = PlaybackServiceBridge.DEFAULT_INDEX;
                }
                break;
            }
            case 8: {
                PlaybackServiceBridge bridge = (PlaybackServiceBridge) this.receiver;
                PlaybackCallerHelper helper = (PlaybackCallerHelper) this.arg;
                AbstractPlaybackService service = bridge.playbackService;
                // Both the service and the helper must be non-null; otherwise nothing is
                // registered.
                if (service != null && helper != null) {
                    ((RemoteCallbackList) service.getPlaybackDelegate().uiHandler.callbacks).register(helper);
                }
                break;
            }
            case 9:
                saveMediaListToPrefs();
                break;
            case 10: {
                BaseVideoPlayerFragment baseVideoPlayerFragment = (BaseVideoPlayerFragment) this.receiver;
                View view = (View) this.arg;
                int serviceProvider2 = BaseVideoPlayerFragment.DEFAULT_STATE;
                View viewFindViewById = view.findViewById(R.id.vs_play_guide);
                ViewStub viewStub = (ViewStub) viewFindViewById;
                String[] strArr = AppPrefs.supportedLanguages;
                // The guide is shown only when key_dau_update is true, key_show_video_play_guide
                // is not false (it defaults to true) and the stub is not already VISIBLE.
                if (FirstRunPrefs.getPreferences().getBoolean("key_dau_update", false) && ((PrefsEditor) AppPrefs.getPrefs()).sharedPreferences.getBoolean("key_show_video_play_guide", true) && viewStub.getVisibility() != 0) {
                    // The controller is stored on the fragment first and read back for show, which
                    // gets the inflated view, whether the fragment is landscape and two fragment
                    // actions.
                    baseVideoPlayerFragment.systemSettingsListener = new PlayGuideController();
                    View viewInflate = viewStub.inflate();
                    PlayGuideController guideController = baseVideoPlayerFragment.systemSettingsListener;
                    if (guideController != null) {
                        guideController.show(viewInflate, baseVideoPlayerFragment.isLandscape(), new VideoPlayerAction(baseVideoPlayerFragment, 4), new VideoPlayerAction(baseVideoPlayerFragment, 5));
                    }
                }
                break;
            }
            case 11: {
                MediaWrapper wrapper = (MediaWrapper) this.receiver;
                VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) this.arg;
                String location = wrapper.getLocation();
                if (location != null) {
                    // Results are cached per lower-cased decoded location, so a location already
                    // present in extras is not looked up again.
                    String key = AppUtils4.decodeUrlToLowerCase(location);
                    if (videoPlayerViewModel.extras.get(key) == null) {
                        // releaseFlag stays true while the list is computed and goes back to false
                        // whether or not a list was cached.
                        videoPlayerViewModel.releaseFlag.set(true);
                        List list = null;
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                        SubtitleMatcher subtitleStore = PlaylistManager.getSubtitleStore();
                        // With no matched tracks, an empty list is cached only when no file scan
                        // is running; during a scan nothing is stored, so a later run repeats the
                        // lookup.
                        if (subtitleStore.matchedKeys.isEmpty()) {
                            if (!MediaRepository.lock.getSharedComponent().fileSource.isScanning) {
                                list = emptyList;
                            }
                        } else {
                            Set setKeySet = subtitleStore.matchedKeys.keySet();
                            ArrayList arrayList = new ArrayList();
                            // Keeps each track with a language whose subtitle, built from that
                            // language and label, is not already mapped to this media; tracks with
                            // a null language are dropped.
                            for (Object obj : setKeySet) {
                                SubtitleTrack subtitleTrack = (SubtitleTrack) obj;
                                String language = subtitleTrack.language;
                                if (language != null) {
                                    SubtitleTrack subtitle = MediaFactory.createSubtitle(1, language, subtitleTrack.label);
                                    ConcurrentHashMap subtitleMappings = subtitleStore.subtitleMappings;
                                    String location2 = wrapper.getLocation();
                                    Set set = (Set) subtitleMappings.get(AppUtils4.decodeUrlToLowerCase(location2));
                                    // When nothing is mapped under the location and the media is a
                                    // content Uri, the mapping is looked up again under its media
                                    // path.
                                    if (set == null && AppHelper2.isContentUri(wrapper.getOrLoadUri())) {
                                        ConcurrentHashMap concurrentHashMap = subtitleStore.subtitleMappings;
                                        kotlin.text.Regex databaseHolder = SubtitleMatcher.NUMERIC_PATTERN;
                                        set = (Set) concurrentHashMap.get(ShapeCorner.getMediaPath(wrapper));
                                    }
                                    if (set == null || !set.contains(subtitle)) {
                                        arrayList.add(obj);
                                    }
                                }
                            }
                            HashMap map = new HashMap();
                            // The kept tracks are sorted with a SubtitleComparator for this media;
                            // with three matched tracks of which one is already mapped, two go
                            // into the cached list.
                            list = CollectionHelpers.sortedWith(CollectionHelpers.toList(arrayList), new SubtitleComparator(0, wrapper, map));
                        }
                        if (list != null) {
                            videoPlayerViewModel.extras.put(key, list);
                        }
                        videoPlayerViewModel.releaseFlag.set(false);
                    }
                }
                break;
            }
            case 12:
                deliverProvider();
                break;
            case 13: {
                DeferredSetProvider setProvider = (DeferredSetProvider) this.receiver;
                ObjectProvider objectProvider = (ObjectProvider) this.arg;
                // Under the provider's lock, a provider that arrives before values exist is queued
                // in pendingProviders; after that, it is resolved at once and its value added.
                synchronized (setProvider) {
                    if (setProvider.values == null) {
                        setProvider.pendingProviders.add(objectProvider);
                    } else {
                        setProvider.values.add(objectProvider.get());
                    }
                }
                break;
            }
            case 14: {
                NamedThreadFactory6 namedThreadFactory6 = (NamedThreadFactory6) this.receiver;
                Runnable runnable = (Runnable) this.arg;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped task runs, so they govern it; with no policy set, the thread keeps its
                // existing one.
                android.os.Process.setThreadPriority(namedThreadFactory6.priority);
                StrictMode.ThreadPolicy threadPolicy = namedThreadFactory6.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 15:
                ((IntentHandler) this.receiver).handle((Intent) this.arg);
                break;
            case 16: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.receiver;
                CallbackResultHandler callbackResultHandler = (CallbackResultHandler) this.arg;
                // blockingGetToken waits for the token on the running thread, and the handler
                // receives either the token or the thrown exception.
                Object messagingState = com.google.firebase.messaging.FirebaseMessagingAccess.getStore();
                try {
                    callbackResultHandler.setResult(com.google.firebase.messaging.FirebaseMessagingAccess.blockingGetToken(firebaseMessaging));
                } catch (Exception e) {
                    callbackResultHandler.setException(e);
                }
                break;
            }
            case 17: {
                SharedPrefStore sharedPrefStore = (SharedPrefStore) this.receiver;
                Context context2 = (Context) this.arg;
                // Opens the prefs once, in private mode; a field that is already set or a null
                // context leaves it unchanged.
                if (sharedPrefStore.preferences == null && context2 != null) {
                    sharedPrefStore.preferences = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    break;
                }
                break;
            }
            default: {
                com.google.firebase.perf.transport.TransportManager playerFragmentState = (com.google.firebase.perf.transport.TransportManager) this.receiver;
                PairHolder pairHolder = (PairHolder) this.arg;
                com.google.firebase.perf.transport.TransportManager sharedState = com.google.firebase.perf.transport.TransportManager.getInstance();
                // Kinds past 17 land here: the pair's first item is the metric builder, and its
                // second item is passed along to syncLog on the receiver.
                playerFragmentState.syncLog((com.google.firebase.perf.v1.PerfMetric.Builder) pairHolder.first, pairHolder.second);
                break;
            }
        }
    }
}
