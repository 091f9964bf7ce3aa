/*
 * Listens on the event bus between onAttach and onDetach and acts on the host playback manager.
 * Playlist updates persist the manager's current play list as JSON in preferences, and mobile-play
 * toggles resume or stop playback. Play-status events are only read. onDetach also clears the weak
 * reference held by the dispatch handler.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.eventbus.MobilePlayEvent;
import com.tordevio.larkplayer.eventbus.PlayStatusEvent;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlaybackEventReceiver extends BaseController {
    public CurrentPlayListUpdateEvent lastPlayListEvent;
    public final MessageDispatchHandler weakHolder;

    public PlaybackEventReceiver(PlaybackManager playback, PlaybackManager playback2) {
        super(playback, playback2);
        weakHolder = new MessageDispatchHandler(playback);
    }

    @Override
    public final void onAttach() {
        JsonStore.register(this);
    }

    @Override
    public final void onDetach() {
        SystemUtils.unregisterEventBus(this);
        ((WeakReference) this.weakHolder.target).clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentPlayListUpdateEvent event) {
        // What gets serialised is the player handler's lastPlayListEvent, not the event just
        // received; when that is null, the new value is the empty string.
        lastPlayListEvent = event;
        PlaybackManager playbackManager = (PlaybackManager) this.host;
        SystemUtils.isDebugLoggerEnabled();
        CurrentPlayListUpdateEvent currentEvent = playbackManager.playerHandler.lastPlayListEvent;
        boolean ready = AppVersionUtils.preferencesReady;
        String newValue = "";
        // While the preferences are not ready, nothing is read or written.
        String oldValue = ready ? AppVersionUtils.preferences.sharedPreferences.getString("current_playinfo", "") : "";
        if (currentEvent != null) {
            newValue = new Gson().toJson(currentEvent);
        }
        // Persist the current play info only when it changed
        if (!oldValue.equals(newValue) && AppVersionUtils.preferencesReady) {
            PrefsEditor preferences = AppVersionUtils.preferences;
            preferences.putString("current_playinfo", newValue);
            preferences.apply();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MobilePlayEvent event) {
        // Enabled mobile play restarts the current item with true. Disabled mobile play logs a
        // pause watch event, stops the player through the watchdog with code 1, and then pauses
        // the manager.
        if (event.mobilePlayEnabled) {
            ((PlaybackManager) this.host).playCurrent(true);
            return;
        }
        SystemUtils.isDebugLoggerEnabled();
        AppUtils2.sendWatchEvent("debug", "pause", "onMessageEvent", "pause", 0L);
        ((PlaybackWatchDog) ((PlaybackManager) this.host).playerDelegate).stopPlayback(1, "PlaybackMessageHandler#onMessageEvent()->MobilePlayEvent:false", false);
        ((PlaybackManager) this.host).pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent event) {
        boolean isPlaying = event.playing;
        SystemUtils.isDebugLoggerEnabled();
    }
}
