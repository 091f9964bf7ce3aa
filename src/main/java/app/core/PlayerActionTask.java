/*
 * Runs one playback action chosen by actionId and returns a Boolean. 0 reports whether the
 * position moved since the last call, 1 pauses, 2 flips the current item's favorite flag, 3
 * resumes after a queue position change, and any other id clears the playlist and resets the
 * shuffler. Case 1 returns directly; the other cases fall through to the final return.
 */
package app.core;

import android.os.Bundle;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Collections;

public final class PlayerActionTask implements Task4 {
    public final PlaybackController2 owner;
    public final int actionId;

    public PlayerActionTask(PlaybackController2 owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object get() {

        Object result = null;
        switch (actionId) {
            case 0: {
                PlaybackController3 playback = owner.playerController;
                long position = playback.getCurrentPosition();
                SystemUtils.checkThread();
                boolean changed = true;
                // Compares the position with the one stored at the last call, then stores the new
                // one. A call at 12000 after one at 9000 gives true, and a second call at 12000
                // gives false.
                if (playback.lastPositionMs == position) {
                    changed = false;
                } else {
                    playback.lastPositionMs = position;
                }
                result = changed;
                break;
            }
            case 1:
                owner.playerController.session.playerHolder.getPlayer().setPlayWhenReady(false);
                return true;
            case 2: {
                MediaWrapper mediaWrapper = owner.mediaQueueManager.getCurrent();
                boolean updated = false;

                if (mediaWrapper != null) {
                    // Flips isFavorite. The new value is sent under the "favorite" key.
                    boolean isFavorite = !mediaWrapper.isFavorite;

                    // In the main process the repository is updated directly. In other processes
                    // the change goes through a provider call, made only when the bridge service
                    // is set. A failed call is printed, and the local flag is still flipped.
                    if (LarkPlayerApplication.instance.isMainProcess) {
                        MediaRepository.lock.getSharedComponent()
                                .update(Collections.singletonList(mediaWrapper), isFavorite);
                    } else {
                        try {
                            Bundle bundle;
                            if (MediaBridge.service.get() != null) {
                                bundle = new Bundle();
                                bundle.putParcelable("mediaWrapper", mediaWrapper);
                                bundle.putBoolean("favorite", isFavorite);

                                MediaProviderCalls.call("updateMediaItemFavorite", bundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getLocalizedMessage();
                        }
                    }

                    // Set in memory whichever path ran, so the result is true whenever there is a
                    // current item and false only when there is none.
                    mediaWrapper.isFavorite = isFavorite;
                    updated = true;
                }

                result = updated;
                break;
            }
            case 3: {
                boolean started = false;

                // Nothing happens unless the shuffler marks a position change; the result is then
                // false.
                if (((PlayQueueShuffler) owner.mediaQueueManager.holder).positionChanged) {
                    PlaybackController3 playback = owner.playerController;

                    PlayerManager session = playback.session;
                    // With a live player, the steps run in this order: an ended state is noted on
                    // the controller, volume goes to full, playback resumes, and the saved seek
                    // position is restored. Without a player, the current index is played again
                    // through the playback manager, and the result stays false.
                    if (session != null && session.playerHolder.getPlayer() != null) {

                        PlayerWrapper holder = session.playerHolder;

                        BasePlayer player =
                                holder.getPlayer();
                        // 4: playback ended
                        if (player != null
                                && player.getPlaybackState() == 4) {
                            playback.ended = true;
                        }

                        session.playerHolder.getPlayer().setVolumeScale(1.0F);

                        holder.getPlayer().setPlayWhenReady(true);

                        playback.restoreSeekPosition();
                        started = true;
                    } else {
                        HeadphoneAlert alert =
                                owner.config;

                        PlaybackManager manager = alert.manager.playbackManager;
                        manager.playAt(
                                manager.getCurrentIndex(), "not_player_click", true, true, true);
                    }
                }

                result = started;
                break;
            }
            default: {
                // The playlist is notified and both lists are cleared under its lock. The shuffler
                // is then reset to no position (-1), and its pending messages are flushed.
                MediaQueueManager queueManager = owner.mediaQueueManager;

                MediaListController playlist = (MediaListController) queueManager.playlist;
                synchronized (playlist) {
                    // Posted while holding the playlist lock. The lists below are cleared under
                    // the same lock.
                    playlist.notifyChange(3, 0, 0);
                    ((ArrayList) playlist.items).clear();
                    ((ArrayList) playlist.backing).clear();
                }

                PlayQueueShuffler shuffler = (PlayQueueShuffler) queueManager.holder;
                shuffler.positionChanged = false;
                shuffler.currentIndex = -1;
                shuffler.slidingQueueHelper.flushPendingMessages();
                result = true;
                break;
            }
        }
        return result;
    }
}
