/*
 * Stands in for a playback service that has nothing loaded. It keeps no fields, so no call changes
 * what a later call returns, and calls may come in any order. Setters, queue edits, listener
 * registrations and transport commands return at once and drop their arguments. Object getters
 * mostly give null and primitive getters give zero or false, so callers must null-check results
 * such as getPlaylist or getCurrentMedia. A few methods differ: canPlayList and isEmpty report
 * true, getRepeatCount gives 1, getTrackInfos gives a zero-length array, and queryMediaPage builds
 * a new page object.
 */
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
     * Queue edits such as this one, addToQueue and clearQueue store nothing, so getPlaylist and
     * getPlaylistSize return the same null and zero afterwards.
     */
    public final void addNext(MediaWrapper media) {

    }

    public final void addToQueue(MediaWrapper media, boolean enabled) {

    }

    @Override
    public final IBinder asBinder() {
        // Gives no binder, so a caller that hands this result on has to handle null itself.
        return null;
    }

    public final boolean canPlayList(ArrayList arrayList) {
        // Answers true for any argument, null included, without reading it; playList and setQueue
        // then discard whatever list they receive.
        return true;
    }

    public final void clearQueue() {

    }

    @Override
    public final int getAudioSessionId() {
        // No audio session is opened, so every call returns zero.
        return 0;
    }

    public final int getBufferedPercent() {
        return 0;
    }

    public final String getCurrentUrl() {
        return null;
    }

    @Override
    public final int getCurrentIndex() {
        return 0;
    }

    /**
     * Duration and position are both zero, so a progress ratio computed as position / duration in
     * long arithmetic does 0L / 0L and throws ArithmeticException unless the caller guards the
     * zero duration.
     */
    public final long getDurationMs() {
        return 0L;
    }

    public final CurrentPlayListUpdateEvent getLastUpdateEvent() {
        // Stays null because resetPlayListUpdateEvent and notifyPlaylistChanged change nothing;
        // getCurrentPlayListUpdateEvent likewise returns null.
        return null;
    }

    public final long getLastPosition() {
        return 0L;
    }

    public final String getName() {
        // Unlike most String getters here, which return null, this one returns a non-null empty
        // string, so length() or equals can be called on it without a null check.
        return "";
    }

    @Override
    public final MediaWrapper getNextMedia() {
        return null;
    }

    public final long getPosition() {
        return 0L;
    }

    public final List getPlaylist() {
        // Returns null rather than an empty list even though isEmpty reports true, so iterating
        // the result without a check throws NullPointerException.
        return null;
    }

    public final int getPlayerState() {
        return 0;
    }

    public final float getSpeed() {
        // A caller that divides a float duration by this speed gets 0.0f / 0.0f, which is NaN
        // rather than an exception.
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
        // False, like hasPrevious, so a caller that checks these first never needs next or
        // previous, which do nothing anyway.
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        return false;
    }

    public final boolean isBuffering() {
        return false;
    }

    /**
     * Reports true since this service holds no queue, so callers that check isEmpty before
     * reading will not go on to the getters below, which return null or zero.
     */
    public final boolean isEmpty() {
        return true;
    }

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

    public final boolean isShuffleEnabled() {
        return false;
    }

    public final boolean isStopped() {
        // Also false, like isPlaying, so the service reads as neither playing nor stopped, and
        // code that branches only on these two flags takes neither branch.
        return false;
    }

    public final void next() {

    }

    @Override
    public final void play() {

    }

    public final void setTitle(String title) {

    }

    public final void pause() {

    }

    public final void release() {

    }

    public final void removeMedia(MediaWrapper media, boolean enabled) {

    }

    @Override
    public final void replaceMedia(MediaWrapper oldMedia, MediaWrapper newMedia) {

    }

    public final void resume() {

    }

    public final void seekTo(long position) {

    }

    public final void setDataSource(String source, boolean enabled) {

    }

    public final void setPlaybackSpeed(float speed) {

    }

    public final void setPlayerIndex(int index) {

    }

    public final void setQueue(ArrayList arrayList) {

    }

    public final void setRepeatMode(boolean enabled) {

    }

    @Override
    public final void setShuffle(boolean enabled) {

    }

    @Override
    public final void setVolume(float volume) {

    }

    public final void stop() {

    }

    @Override
    public final void stopPlayback() {

    }

    /**
     * The helper is not kept, so this class can never call it back, and the matching
     * removeListener has nothing to remove.
     */
    public final void addListener(PlaybackCallerHelper playbackCallerHelper) {

    }

    public final void addMedia(MediaWrapper media, boolean enabled) {

    }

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

    public final String getSource() {
        return null;
    }

    public final MediaListPageResult queryPage(int page, int pageSize) {
        // Returns null, while queryMediaPage returns a new object, so callers of the two need
        // different handling.
        return null;
    }

    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final void removeAt(int index) {

    }

    public final void removeListener(PlaybackCallerHelper playbackCallerHelper) {

    }

    public final void reset() {

    }

    public final void showNotification(int id, Notification notification) {

    }

    public final MediaWrapper getLastMedia() {
        return null;
    }

    public final void setCurrentMedia(MediaWrapper media) {

    }

    public final void setLabel(String label) {

    }

    public final void setQueueIndex(int index, boolean enabled, boolean notify) {

    }

    public final MediaListPageResult queryMediaPage(int page, int pageSize) {
        // Builds a new MediaListPageResult with its no-argument constructor on each call, so two
        // results are distinct objects; what the page holds depends on that constructor.
        return new MediaListPageResult();
    }

    public final void setPlayMode(boolean enabled, boolean notify) {

    }

    public final void setQueueOrder(List list) {

    }

    /**
     * Chosen over the PlaybackCallerHelper overload by the static argument type; the callback is
     * dropped in the same way, as it is by addUpdateListener.
     */
    public final void addListener(PlaybackCallback2 playbackCallback2) {

    }

    @Override
    public final void handleIntent(Intent intent) {

    }

    public final void openUri(Uri uri, String title, boolean enabled, boolean notify, Bundle bundle, String source) {

    }

    public final void playList(List list, int index, boolean enabled, boolean notify) {

    }

    public final void playListWithSource(List list, int index, boolean enabled, boolean notify, String source, boolean fromUser) {

    }

    public final void removeListener(PlaybackCallback2 playbackCallback2) {

    }

    public final boolean requestFocus(boolean enabled) {
        // Denies focus for either flag value, which agrees with isAudioFocused also reporting
        // false.
        return false;
    }

    public final void setBlocked(boolean blocked) {

    }

    public final void setPlaylistItems(List list) {

    }

    public final void updateExtras(Bundle bundle, boolean enabled) {

    }

    public final void setFavorites(ArrayList arrayList) {

    }

    public final String getQueueName() {
        return null;
    }

    public final int getSelectedTrack() {
        return 0;
    }

    @Override
    public final TrackInfo[] getTrackInfos() {
        // A zero-length array lets a for-each over the tracks run zero times without a null check,
        // whereas getTrackName returns null for any index.
        return new TrackInfo[0];
    }

    public final void setRepeatModeCount(int count) {

    }

    public final int getRepeatCount(boolean enabled) {
        // Returns 1 whichever flag is passed, the one numeric getter here that is not zero;
        // setRepeatModeCount stores nothing, so this value never changes.
        return 1;
    }

    @Override
    public final boolean isTrackSelected(int index) {
        // False for any index, including negative or out-of-range ones, since no bounds are
        // checked.
        return false;
    }

    public final void openPath(String path, boolean enabled) {

    }

    public final void setKeyValue(String key, String value) {

    }

    public final String getTrackName(int index) {
        return null;
    }

    public final void playMedia(MediaWrapper media) {

    }

    public final void setCategory(int index, String category, boolean enabled) {

    }

    public final void setMuted(boolean muted) {

    }

    public final void setPitch(float pitch) {

    }

    public final void setRange(int start, int end, boolean enabled) {

    }

    public final void setGroup(String name, List list) {

    }

    public final void setCurrentPath(String path, boolean enabled) {

    }

    public final VideoPlayInfo getVideoInfo() {
        // Null, as getVideoPlayInfo also returns, so callers of either need a null check.
        return null;
    }

    // The binder calls that clients make (see MediaRecord), all without effect.

    @Override
    public final boolean hasMedia() {
        // False, matching hasPlaylist and isEmpty, so callers that check these before loading see
        // a consistent empty state.
        return false;
    }

    @Override
    public final void loadMediaList(ArrayList<MediaWrapper> arg0, boolean arg1) {
    }

    @Override
    public final void appendMediaList(ArrayList<MediaWrapper> arg0) {
    }

    @Override
    public final void loadMedia(MediaWrapper arg0, boolean arg1) {
    }

    @Override
    public final void addMediaList(ArrayList<MediaWrapper> arg0) {
    }

    @Override
    public final void moveItem(int arg0, int arg1, boolean arg2) {
    }

    @Override
    public final void insertMedia(MediaWrapper arg0) {
    }

    @Override
    public final void insertMediaList(ArrayList<MediaWrapper> arg0) {
    }

    @Override
    public final void removeMedia(MediaWrapper arg0) {
    }

    @Override
    public final void removeByLocation(String arg0) {
    }

    @Override
    public final boolean removeByLocations(List<String> arg0) {
        // Reports false for any list, empty or null, since nothing is ever removed.
        return false;
    }

    @Override
    public final void updateMedia(MediaWrapper arg0) {
    }

    @Override
    public final void updateMediaList(ArrayList<MediaWrapper> arg0) {
    }

    @Override
    public final void clearMedia() {
    }

    @Override
    public final MediaWrapper getPreviousMedia() {
        return null;
    }

    @Override
    public final boolean hasPlaylist() {
        return false;
    }

    @Override
    public final String getCurrentLocation() {
        return null;
    }

    @Override
    public final int getPlaylistSize() {
        // Zero size means an index loop from 0 to this size runs no iterations, so it never
        // reaches getMediaAt or getLocationAt, which return null for any index.
        return 0;
    }

    @Override
    public final String getLocationAt(int arg0) {
        return null;
    }

    @Override
    public final MediaListPageResult getMediaPage(int arg0, int arg1) {
        return null;
    }

    @Override
    public final List<String> getLocations() {
        // Null rather than an empty list, like getPlaylist, so it needs the same check before
        // iteration.
        return null;
    }

    @Override
    public final void playMedia(MediaWrapper arg0, boolean arg1) {
    }

    @Override
    public final void playIndex(int arg0) {
    }

    @Override
    public final void setPlayMode(int arg0) {
    }

    @Override
    public final void playNext(boolean arg0) {
    }

    @Override
    public final void pauseFrom(String arg0, boolean arg1) {
    }

    @Override
    public final void resumeFrom(String arg0, boolean arg1) {
    }

    @Override
    public final void previous() {
    }

    @Override
    public final String getAlbum() {
        return null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getPlayMode(boolean arg0) {
        // Zero for both flag values, and changePlayMode and both setPlayMode overloads discard
        // their input, so it stays zero.
        return 0;
    }

    @Override
    public final float getRate() {
        // Zero like getSpeed, so the float division noted there applies here too.
        return 0.0f;
    }

    @Override
    public final long getTime() {
        return 0L;
    }

    @Override
    public final String getPlayFrom() {
        return null;
    }

    @Override
    public final long getLength() {
        return 0L;
    }

    @Override
    public final long getBufferedPosition() {
        return 0L;
    }

    @Override
    public final String getPlayerType() {
        return null;
    }

    @Override
    public final VideoPlayInfo getVideoPlayInfo() {
        return null;
    }

    @Override
    public final void selectTrack(int arg0, boolean arg1, boolean arg2) {
    }

    @Override
    public final void setRate(float arg0) {
    }

    @Override
    public final void setTime(long arg0) {
    }

    @Override
    public final void setPosition(float arg0) {
    }

    @Override
    public final void updateSource(String arg0, String arg1) {
    }

    @Override
    public final void setPlaySource(String arg0) {
    }

    @Override
    public final void setAudioOnly(boolean arg0) {
    }

    @Override
    public final boolean isVideoPlaying() {
        return false;
    }

    @Override
    public final int getVideoWidth() {
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        return 0;
    }

    @Override
    public final boolean isSeekable() {
        // False; seekTo, setTime and setPosition also ignore their values, so seeking has no
        // effect either way.
        return false;
    }

    @Override
    public final boolean isForeground() {
        return false;
    }

    @Override
    public final void setForeground(boolean arg0) {
    }

    @Override
    public final void setVideoMode(boolean arg0, boolean arg1) {
    }

    @Override
    public final boolean toggleShuffle(boolean arg0) {
        // Returns false and flips nothing, so isShuffleEnabled is still false after any number of
        // toggles.
        return false;
    }

    @Override
    public final void savePlaylist() {
    }

    @Override
    public final void restorePlaylist() {
    }

    @Override
    public final void loadMediaListAt(ArrayList<MediaWrapper> arg0, int arg1, boolean arg2, boolean arg3) {
    }

    @Override
    public final void playNextMedia(MediaWrapper arg0, boolean arg1) {
    }

    @Override
    public final void loadLocation(String arg0, boolean arg1) {
    }

    @Override
    public final boolean isAudioFocused() {
        return false;
    }

    @Override
    public final void loadLocations(List<String> arg0, int arg1, boolean arg2, boolean arg3, String arg4, boolean arg5) {
    }

    @Override
    public final void playUri(Uri arg0, String arg1, boolean arg2, boolean arg3, Bundle arg4, String arg5) {
    }

    @Override
    public final void addUpdateListener(PlaybackCallback2 arg0) {
    }

    @Override
    public final void removeUpdateListener(PlaybackCallback2 arg0) {
    }

    @Override
    public final void addCallerHelper(PlaybackCallerHelper arg0) {
    }

    @Override
    public final void removeCallerHelper(PlaybackCallerHelper arg0) {
    }

    @Override
    public final void notifyPlaylistChanged() {
    }

    @Override
    public final CurrentPlayListUpdateEvent getCurrentPlayListUpdateEvent() {
        return null;
    }

    @Override
    public final void resetPlayListUpdateEvent() {
    }

    @Override
    public final MediaListPageResult getShuffledMediaPage(int arg0, int arg1) {
        // Null, unlike queryMediaPage, so a shuffled view needs its own null check.
        return null;
    }

    @Override
    public final void changePlayMode(int arg0, String arg1, boolean arg2) {
    }

    @Override
    public final void restoreState(Bundle arg0, boolean arg1) {
    }

    @Override
    public final void loadPlaylist(String arg0, ArrayList<MediaWrapper> arg1) {
    }

    /**
     * The notification is not posted, and showNotification drops its notification in the same way.
     */
    @Override
    public final void startForegroundNotification(int arg0, Notification arg1) {
    }
}
