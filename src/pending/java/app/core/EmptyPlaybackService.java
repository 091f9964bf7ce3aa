package app.core;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * No-op playback service: every call does nothing and returns an empty or default value.
 */
public final class EmptyPlaybackService extends PlaybackServiceStub {

    /**
     * Queue edits are dropped, so later reads still show nothing queued.
     */
    @Override
    public final void addNext(MediaWrapper media) {

    }

    @Override
    public final void addToQueue(MediaWrapper media, boolean enabled) {

    }

    /**
     * No binder exists, so clients binding to this service receive null.
     */
    @Override
    public final IBinder asBinder() {
        return null;
    }

    /**
     * Accepts any list, including null or empty, because nothing is played afterwards.
     */
    @Override
    public final boolean canPlayList(ArrayList arrayList) {
        return true;
    }

    @Override
    public final void clearQueue() {

    }

    @Override
    public final int getAudioSessionId() {
        return 0;
    }

    @Override
    public final int getBufferedPercent() {
        return 0;
    }

    @Override
    public final String getCurrentUrl() {
        return null;
    }

    @Override
    public final int getCurrentIndex() {
        // Index 0 is reported although getMediaAt(0) and getCurrentMedia both return null.
        return 0;
    }

    @Override
    public final long getDurationMs() {
        return 0L;
    }

    @Override
    public final CurrentPlayListUpdateEvent getLastUpdateEvent() {
        return null;
    }

    @Override
    public final long getLastPosition() {
        return 0L;
    }

    /**
     * getName returns an empty string while getTitle, getArtist, getQueueName and getCurrentUrl
     * return null, so callers must handle both forms of "no value".
     */
    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final MediaWrapper getNextMedia() {
        return null;
    }

    @Override
    public final long getPosition() {
        return 0L;
    }

    /**
     * Null, not an empty list; callers must null-check before iterating or asking its size.
     */
    @Override
    public final List getPlaylist() {
        return null;
    }

    @Override
    public final int getPlayerState() {
        return 0;
    }

    /**
     * Speed and volume both report 0.0f, so any code dividing by getSpeed would divide by zero.
     */
    @Override
    public final float getSpeed() {
        return 0.0f;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final MediaWrapper getCurrentMedia() {
        return null;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        return false;
    }

    @Override
    public final boolean isBuffering() {
        return false;
    }

    /**
     * Reports false even though this service holds no queue, so callers that check isEmpty before
     * reading will go on to the getters below, which return null or zero.
     */
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isLooping() {
        return false;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final boolean isPrepared() {
        return false;
    }

    @Override
    public final boolean isShuffleEnabled() {
        return false;
    }

    @Override
    public final boolean isStopped() {
        return false;
    }

    @Override
    public final void next() {

    }

    @Override
    public final void play() {

    }

    @Override
    public final void setTitle(String title) {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void release() {

    }

    @Override
    public final void removeMedia(MediaWrapper media, boolean enabled) {

    }

    @Override
    public final void replaceMedia(MediaWrapper oldMedia, MediaWrapper newMedia) {

    }

    @Override
    public final void resume() {

    }

    @Override
    public final void seekTo(long position) {

    }

    @Override
    public final void setDataSource(String source, boolean enabled) {

    }

    @Override
    public final void setPlaybackSpeed(float speed) {

    }

    @Override
    public final void setPlayerIndex(int index) {

    }

    @Override
    public final void setQueue(ArrayList arrayList) {

    }

    @Override
    public final void setRepeatMode(boolean enabled) {

    }

    @Override
    public final void setShuffle(boolean enabled) {

    }

    @Override
    public final void setVolume(float volume) {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final void stopPlayback() {

    }

    @Override
    public final void addListener(PlaybackCallerHelper playbackCallerHelper) {

    }

    @Override
    public final void addMedia(MediaWrapper media, boolean enabled) {

    }

    @Override
    public final void appendPlaylist(List list, boolean enabled) {

    }

    @Override
    public final float getVolume() {
        return 0.0f;
    }

    @Override
    public final String getArtist() {
        return null;
    }

    @Override
    public final MediaWrapper getMediaAt(int index) {
        return null;
    }

    @Override
    public final String getSource() {
        return null;
    }

    @Override
    public final MediaListPageResult queryPage(int page, int pageSize) {
        return null;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final void removeAt(int index) {

    }

    @Override
    public final void removeListener(PlaybackCallerHelper playbackCallerHelper) {

    }

    @Override
    public final void reset() {

    }

    @Override
    public final void showNotification(int id, Notification notification) {

    }

    @Override
    public final MediaWrapper getLastMedia() {
        return null;
    }

    @Override
    public final void setCurrentMedia(MediaWrapper media) {

    }

    @Override
    public final void setLabel(String label) {

    }

    @Override
    public final void setQueueIndex(int index, boolean enabled, boolean notify) {

    }

    /**
     * Unlike queryPage, which returns null, this builds a new default result on every call, so
     * callers need no null check but never get the same object twice.
     */
    @Override
    public final MediaListPageResult queryMediaPage(int page, int pageSize) {
        return new MediaListPageResult();
    }

    @Override
    public final void setPlayMode(boolean enabled, boolean notify) {

    }

    @Override
    public final void setQueueOrder(List list) {

    }

    @Override
    public final void addListener(PlaybackCallback2 playbackCallback2) {

    }

    @Override
    public final void handleIntent(Intent intent) {

    }

    @Override
    public final void openUri(Uri uri, String title, boolean enabled, boolean notify, Bundle bundle, String source) {

    }

    @Override
    public final void playList(List list, int index, boolean enabled, boolean notify) {

    }

    @Override
    public final void playListWithSource(List list, int index, boolean enabled, boolean notify, String source, boolean fromUser) {

    }

    @Override
    public final void removeListener(PlaybackCallback2 playbackCallback2) {

    }

    /**
     * Audio focus is never granted, whatever the flag.
     */
    @Override
    public final boolean requestFocus(boolean enabled) {
        return false;
    }

    @Override
    public final void setBlocked(boolean blocked) {

    }

    @Override
    public final void setPlaylistItems(List list) {

    }

    @Override
    public final void updateExtras(Bundle bundle, boolean enabled) {

    }

    @Override
    public final void setFavorites(ArrayList arrayList) {

    }

    @Override
    public final String getQueueName() {
        return null;
    }

    @Override
    public final int getSelectedTrack() {
        return 0;
    }

    /**
     * A zero-length array rather than null, so callers can iterate over it without a check.
     */
    @Override
    public final TrackInfo[] getTrackInfos() {
        return new TrackInfo[0];
    }

    @Override
    public final void setRepeatModeCount(int count) {

    }

    /**
     * Returns 1 rather than 0 whatever the flag is, so callers looping or dividing by this count
     * see a single repeat.
     */
    @Override
    public final int getRepeatCount(boolean enabled) {
        return 1;
    }

    @Override
    public final boolean isTrackSelected(int index) {
        return false;
    }

    @Override
    public final void openPath(String path, boolean enabled) {

    }

    @Override
    public final void setKeyValue(String key, String value) {

    }

    @Override
    public final String getTrackName(int index) {
        return null;
    }

    @Override
    public final void playMedia(MediaWrapper media) {

    }

    @Override
    public final void setCategory(int index, String category, boolean enabled) {

    }

    @Override
    public final void setMuted(boolean muted) {

    }

    @Override
    public final void setPitch(float pitch) {

    }

    @Override
    public final void setRange(int start, int end, boolean enabled) {

    }

    @Override
    public final void setGroup(String name, List list) {

    }

    @Override
    public final void setCurrentPath(String path, boolean enabled) {

    }

    @Override
    public final VideoPlayInfo getVideoInfo() {
        return null;
    }
}
