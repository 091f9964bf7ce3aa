/*
 * Packs one of several small jobs into a Runnable: an int argument, a payload object and a type
 * code that picks the job in run. The jobs cover audio focus changes, marking a playlist in the
 * media database, centering a list position and invoking a callback. They also set a side sheet
 * state, apply loudness gain to two kinds of player and hand an action to a MainPlayer's playback
 * thread. Each job casts the payload to the type it expects, so type and payload must match or run
 * throws ClassCastException.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.module.base.widget.CenterLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object payload;
    public final int focusChange;

    /**
     * The first int becomes focusChange, the job's argument, and the second becomes type, so
     * callers must pass them in that order.
     */
    public TaskRunnable(int i, int i2, Object obj) {
        this.type = i2;
        this.payload = obj;
        this.focusChange = i;
    }

    @Override
    public final void run() {
        // type selects the task; focusChange carries its int argument
        int i = this.type;
        int i2 = this.focusChange;
        Object obj = this.payload;
        switch (i) {
            case 0:
                FocusHandler focusHandler = ((FocusPayload) obj).handler;
                Objects.requireNonNull(focusHandler);
                // The codes follow the Android audio focus constants: -3 is loss with ducking, -2
                // transient loss, -1 loss and 1 gain. A ducking loss mutes and moves to focus
                // state 3 only when spec has rowStart 1; otherwise it just moves to state 4. A
                // transient loss always mutes and moves to state 3.
                if (i2 == -3 || i2 == -2) {
                    if (i2 != -2) {
                        CellSpec cellSpec = focusHandler.spec;
                        if (cellSpec == null || cellSpec.rowStart != 1) {
                            focusHandler.setFocusState(4);
                            return;
                        }
                    }
                    focusHandler.setVolume(0);
                    focusHandler.setFocusState(3);
                    return;
                }
                // A permanent loss also drops the focus request and moves to state 1. A gain moves
                // to state 2 before volume is restored, and any other code is only logged.
                if (i2 == -1) {
                    focusHandler.setVolume(-1);
                    focusHandler.abandonFocus();
                    focusHandler.setFocusState(1);
                    return;
                }
                if (i2 != 1) {
                    StringFormats.logFormat("Unknown focus change type: ", i2);
                    return;
                } else {
                    focusHandler.setFocusState(2);
                    focusHandler.setVolume(1);
                    return;
                }
            case 1:
                FocusEvent focusEvent = (FocusEvent) obj;
                BaseController baseController = focusEvent.controller;
                PlaybackCallback playbackCallback = baseController.callback;
                // Nothing happens unless the controller has a PlaybackManager callback with a
                // player session.
                if (playbackCallback != null && ((PlaybackManager) playbackCallback).getPlayerSession() != null) {
                    PlaybackManager playbackManager = (PlaybackManager) baseController.callback;
                    Objects.requireNonNull(playbackManager.getPlayerSession());
                    if (i2 != -3) {
                        EmptyMarker6 emptyMarker6 = playbackManager.playerDelegate;
                        if (i2 != -2) {
                            if (i2 != -1) {
                                if (i2 == 1) {
                                    // On gain, a pending duck restore takes precedence and skips
                                    // the resume path. Otherwise, after a transient loss, playback
                                    // restarts only if it was playing then and focusHandler is not
                                    // paused. The reported value is 0 when ActivityHelper.isActive
                                    // is false, 1 when focusHandler is paused and 2 otherwise.
                                    if (focusEvent.resumeOnGain) {
                                        ((androidx.media3.common.Player) playbackManager.controller.playerController.session.playerHolder.getPlayer()).setVolume(1.0F);
                                        focusEvent.resumeOnGain = false;
                                    } else if (focusEvent.paused) {
                                        if (focusEvent.wasPlaying && !playbackManager.focusHandler.paused) {
                                            playbackManager.playCurrent(false);
                                        }
                                        SystemUtils.prepare();
                                        final String KEY_LABEL = "debug";
                                        final String KEY_PAGE = "play";
                                        final String KEY_ACTION = "AUDIOFOCUS_GAIN";
                                        final String KEY_REF = "play";
                                        boolean c = ActivityHelper.isActive();
                                        AnalyticsTracker.trackEvent(KEY_LABEL, KEY_PAGE, KEY_ACTION, KEY_REF, c ? (playbackManager.focusHandler.paused ? 1 : 2) : 0L);
                                        // Both paused flags are cleared so the next transient loss
                                        // is handled again.
                                        playbackManager.focusHandler.paused = false;
                                        focusEvent.paused = false;
                                    }
                                }
                            } else {
                                LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
                                if (larkPlayerApplication == null) {
                                    Checks.throwParameterIsNull("context");
                                    throw null;
                                }
                                // The preferences come from an MMKV store reached through the app
                                // component that the application context exposes as the
                                // DaggerService system service.
                                AppComponent3 appComponent3 = ((AppComponent2) larkPlayerApplication.getApplicationContext().getSystemService("DaggerService")).getAppComponent();
                                MMKV mmkv = HashUtils.getPreferences(larkPlayerApplication, new StringBuilder(), "_preferences", appComponent3).mmkv;
                                boolean z = mmkv.getBoolean("need_show_play_simu_dialog", true);
                                boolean z2 = mmkv.getBoolean("playback_simultaneously", false);
                                boolean isPlaying = playbackManager.isPlaying();
                                // The dialog is requested only if it has not been turned off,
                                // simultaneous playback is off and something is playing, and only
                                // while MediaBridge holds a service; a failure of the call is
                                // printed and ignored.
                                if (z && !z2 && playbackManager.isPlaying()) {
                                    try {
                                        if (MediaBridge.service.get() != null) {
                                            MediaProviderCalls.call("showPlaySimultaneouslyDialog", null);
                                        }
                                    } catch (Exception e) {
                                            e.printStackTrace();
                                            e.getLocalizedMessage();
                                        }
                                }
                                // With simultaneous playback allowed, a permanent loss leaves
                                // playback running. Otherwise playback stops through the watchdog
                                // and pauses, and wasPlaying is cleared so a later gain does not
                                // resume it.
                                if (!z2) {
                                    SystemUtils.prepare();
                                    final String KEY_LABEL2 = "watch";
                                    final String KEY_PAGE2 = "pause";
                                    final String KEY_ACTION2 = "AUDIOFOCUS_LOSS";
                                    final String KEY_REF2 = "pause";
                                    AnalyticsTracker.trackEvent(KEY_LABEL2, KEY_PAGE2, KEY_ACTION2, KEY_REF2, ActivityHelper.isActive() ? 1 : 0);
                                    ((PlaybackWatchDog) emptyMarker6).stopPlayback(1, "PlaybackPhoneStateAndFocusHandler#onAudioFocusChange()->AUDIOFOCUS_LOSS", false);
                                    playbackManager.pause();
                                    focusEvent.wasPlaying = false;
                                }
                                focusEvent.paused = false;
                            }
                        } else if (!focusEvent.paused) {
                            focusEvent.paused = true;
                            boolean isPlaying2 = playbackManager.isPlaying();
                            focusEvent.wasPlaying = isPlaying2;
                            if (isPlaying2) {
                                SystemUtils.prepare();
                                final String KEY_LABEL3 = "debug";
                                final String KEY_PAGE3 = "pause";
                                final String KEY_ACTION3 = "AUDIOFOCUS_LOSS_TRANSIENT";
                                final String KEY_REF3 = "pause";
                                AnalyticsTracker.trackEvent(KEY_LABEL3, KEY_PAGE3, KEY_ACTION3, KEY_REF3, ActivityHelper.isActive() ? 1 : 0);
                                ((PlaybackWatchDog) emptyMarker6).stopPlayback(1, "PlaybackPhoneStateAndFocusHandler#onAudioFocusChange()->AUDIOFOCUS_LOSS_TRANSIENT", false);
                                playbackManager.pause();
                            }
                        }
                    } else {
                        // A ducking loss does not pause; it only marks resumeOnGain when something
                        // is playing, so the next gain sets player volume back to 1.0.
                        playbackManager.isPlaying();
                        if (playbackManager.isPlaying()) {
                                focusEvent.resumeOnGain = true;
                            }
                    }
                }
                return;
            case 2:
                String str = (String) obj;
                PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                PlaylistWrapper playlist = playlistManager.getPlaylist(i2, str);
                // Sets order 2 on the cached playlist and writes it to playlist_status for every
                // row with that name. The in-memory change stays even when no writable database is
                // returned, and the event with the playlist name is posted either way.
                if (playlist != null) {
                    playlist.order = 2;
                    SQLiteDatabase writableDb = MediaDatabase.getInstance().getWritableDb();
                    if (writableDb != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("playlist_status", Integer.valueOf(playlist.order));
                        writableDb.update("playlist_table", contentValues, "name=?", new String[]{playlist.name});
                    }
                    ListenerRegistry2.postEvent(playlist.name, null);
                }
                return;
            case 3:
                CenterLayoutManager centerLayoutManager = (CenterLayoutManager) obj;
                Objects.requireNonNull(centerLayoutManager);
                    // Scrolls to position i2 using the offset that computeCenterOffset gives for
                    // it.
                    centerLayoutManager.scrollToPositionWithOffset(i2, centerLayoutManager.computeCenterOffset(i2));
                    return;
            case 4:
                OneArgFunction function1 = (OneArgFunction) obj;
                if (function1 == null) {
                    Checks.throwParameterIsNull("$onCallback");
                    throw null;
                }
                // i2 is boxed to an Integer before it reaches the callback.
                function1.invoke(i2);
                return;
            case 5:
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
            // Settles the sheet to state i2 through the behavior's public setState, which does so
            // once the sheet's view is laid out.
            sideSheetBehavior.setState(i2);
                return;
            case 6:
            BasePlayer basePlayer = (BasePlayer) obj;
                // The enhancer is built once per player on its audio session. If construction
                // fails the field stays null and the next run tries again; link and class-loading
                // errors are reported and other exceptions are dropped.
                if (basePlayer.loudnessEnhancer == null) {
                    int audioSessionId = basePlayer.getAudioSessionId();
                    LoudnessEnhancer loudnessEnhancer = null;
                    try {
                        loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
                    } catch (Exception unused) {
                    } catch (UnsatisfiedLinkError e2) {
                        SystemUtils.reportCaughtException(e2);
                    } catch (NoClassDefFoundError e3) {
                        SystemUtils.reportCaughtException(e3);
                    }
                    basePlayer.loudnessEnhancer = loudnessEnhancer;
                }
                LoudnessEnhancer loudnessEnhancer2 = basePlayer.loudnessEnhancer;
                if (loudnessEnhancer2 != null) {
                    try {
                        // A gain of 0 disables the effect. The value goes to setTargetGain, which
                        // takes millibels, and targetGain is updated only when both calls succeed.
                        loudnessEnhancer2.setEnabled(i2 != 0);
                        basePlayer.loudnessEnhancer.setTargetGain(i2);
                        basePlayer.targetGain = i2;
                    } catch (Exception unused2) {
                    }
                }
		    return;
            case 7:
                LocalExoPlayer localExoPlayer1 = (LocalExoPlayer) obj;
                if (localExoPlayer1 == null) {
                    Checks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Same lazy creation and gain handling as type 6, with the gain recorded in
                // targetGain.
                if (localExoPlayer1.loudnessEnhancer == null) {
                    int audioSessionId2 = localExoPlayer1.player.getAudioSessionId();
                    LoudnessEnhancer loudnessEnhancer3 = null;
                    try {
                        loudnessEnhancer3 = new LoudnessEnhancer(audioSessionId2);
                    } catch (Exception unused3) {
                    } catch (UnsatisfiedLinkError e4) {
                        SystemUtils.reportCaughtException(e4);
                    } catch (NoClassDefFoundError e5) {
                        SystemUtils.reportCaughtException(e5);
                    }
                    localExoPlayer1.loudnessEnhancer = loudnessEnhancer3;
                }
                AudioEffect audioEffect = localExoPlayer1.loudnessEnhancer;
                if (audioEffect != null) {
                    try {
                        audioEffect.setEnabled(i2 != 0);
                        LoudnessEnhancer loudnessEnhancer4 = localExoPlayer1.loudnessEnhancer;
                        Checks.checkNotNull(loudnessEnhancer4);
                        loudnessEnhancer4.setTargetGain(i2);
                        localExoPlayer1.targetGain = i2;
                    } catch (Exception unused4) {
                    }
                }
		return;
            default:
            // Every type other than 0 through 7 lands here and queues a PlayerAction carrying i2
            // on the player's playback thread.
            MainPlayer mainPlayer = (MainPlayer) obj;
            if (mainPlayer == null) {
                Checks.throwParameterIsNull("this$0");
                throw null;
            }
                mainPlayer.runOnPlaybackThread(new PlayerAction(i2, mainPlayer));
        }
    }
}
