package app.core;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder interface of the playback service (IPlaybackServiceBinder): queue, playback, track and
 * listener calls that client processes make. PlaybackServiceStub decodes them, PlaybackServiceProxy
 * encodes them; the transaction codes are listed with each method.
 */
public interface MediaRecord extends IInterface {
    /** Code 1. */
    boolean hasMedia();

    /** Code 2. */
    void loadMediaList(ArrayList<MediaWrapper> arg0, boolean arg1);

    /** Code 3. */
    void appendMediaList(ArrayList<MediaWrapper> arg0);

    /** Code 4. */
    void loadMedia(MediaWrapper arg0, boolean arg1);

    /** Code 5. */
    void addMediaList(ArrayList<MediaWrapper> arg0);

    /** Code 6. */
    void moveItem(int arg0, int arg1, boolean arg2);

    /** Code 7. */
    void insertMedia(MediaWrapper arg0);

    /** Code 8. */
    void insertMediaList(ArrayList<MediaWrapper> arg0);

    /** Code 9. */
    void removeAt(int arg0);

    /** Code 10. */
    void removeMedia(MediaWrapper arg0);

    /** Code 11. */
    void removeByLocation(String arg0);

    /** Code 12. */
    boolean removeByLocations(List<String> arg0);

    /** Code 13. */
    void replaceMedia(MediaWrapper arg0, MediaWrapper arg1);

    /** Code 14. */
    void updateMedia(MediaWrapper arg0);

    /** Code 15. */
    void updateMediaList(ArrayList<MediaWrapper> arg0);

    /** Code 16. */
    void clearMedia();

    /** Code 17. */
    MediaWrapper getCurrentMedia();

    /** Code 18. */
    MediaWrapper getNextMedia();

    /** Code 19. */
    MediaWrapper getPreviousMedia();

    /** Code 20. */
    boolean isPlaying();

    /** Code 21. */
    boolean hasNext();

    /** Code 22. */
    boolean hasPrevious();

    /** Code 23. */
    boolean hasPlaylist();

    /** Code 24. */
    String getCurrentLocation();

    /** Code 25. */
    int getPlaylistSize();

    /** Code 26. */
    MediaWrapper getMediaAt(int arg0);

    /** Code 27. */
    String getLocationAt(int arg0);

    /** Code 28. */
    int getCurrentIndex();

    /** Code 29. */
    MediaListPageResult getMediaPage(int arg0, int arg1);

    /** Code 30. */
    List<String> getLocations();

    /** Code 31. */
    void play();

    /** Code 32. */
    void playMedia(MediaWrapper arg0, boolean arg1);

    /** Code 33. */
    void playIndex(int arg0);

    /** Code 34. */
    void setPlayMode(int arg0);

    /** Code 35. */
    void playNext(boolean arg0);

    /** Code 36. */
    void pauseFrom(String arg0, boolean arg1);

    /** Code 37. */
    void resumeFrom(String arg0, boolean arg1);

    /** Code 38. */
    void stopPlayback();

    /** Code 39. */
    void previous();

    /** Code 40. */
    String getArtist();

    /** Code 41. */
    String getAlbum();

    /** Code 42. */
    String getTitle();

    /** Code 43. */
    void refresh();

    /** Code 44. */
    int getPlayMode(boolean arg0);

    /** Code 45. */
    float getRate();

    /** Code 46. */
    long getTime();

    /** Code 47. */
    String getPlayFrom();

    /** Code 48. */
    long getLength();

    /** Code 49. */
    long getBufferedPosition();

    /** Code 50. */
    float getVolume();

    /** Code 51. */
    int getAudioSessionId();

    /** Code 52. */
    TrackInfo[] getTrackInfos();

    /** Code 53. */
    String getPlayerType();

    /** Code 54. */
    VideoPlayInfo getVideoPlayInfo();

    /** Code 55. */
    void selectTrack(int arg0, boolean arg1, boolean arg2);

    /** Code 56. */
    void setRate(float arg0);

    /** Code 57. */
    void setTime(long arg0);

    /** Code 58. */
    void setPosition(float arg0);

    /** Code 59. */
    void setVolume(float arg0);

    /** Code 60. */
    void updateSource(String arg0, String arg1);

    /** Code 61. */
    void setPlaySource(String arg0);

    /** Code 62. */
    void setAudioOnly(boolean arg0);

    /** Code 63. */
    boolean isVideoPlaying();

    /** Code 64. */
    boolean isTrackSelected(int arg0);

    /** Code 65. */
    int getVideoWidth();

    /** Code 66. */
    int getVideoHeight();

    /** Code 67. */
    boolean isPrepared();

    /** Code 68. */
    boolean isSeekable();

    /** Code 69. */
    boolean isForeground();

    /** Code 70. */
    void setForeground(boolean arg0);

    /** Code 71. */
    void setVideoMode(boolean arg0, boolean arg1);

    /** Code 72. */
    void setShuffle(boolean arg0);

    /** Code 73. */
    boolean toggleShuffle(boolean arg0);

    /** Code 74. */
    void savePlaylist();

    /** Code 75. */
    void restorePlaylist();

    /** Code 76. */
    void loadMediaListAt(ArrayList<MediaWrapper> arg0, int arg1, boolean arg2, boolean arg3);

    /** Code 77. */
    void playNextMedia(MediaWrapper arg0, boolean arg1);

    /** Code 78. */
    void loadLocation(String arg0, boolean arg1);

    /** Code 79. */
    boolean isAudioFocused();

    /** Code 80. */
    void loadLocations(List<String> arg0, int arg1, boolean arg2, boolean arg3, String arg4, boolean arg5);

    /** Code 81. */
    void playUri(Uri arg0, String arg1, boolean arg2, boolean arg3, Bundle arg4, String arg5);

    /** Code 82. */
    void addUpdateListener(PlaybackCallback2 arg0);

    /** Code 83. */
    void removeUpdateListener(PlaybackCallback2 arg0);

    /** Code 84. */
    void addCallerHelper(PlaybackCallerHelper arg0);

    /** Code 85. */
    void removeCallerHelper(PlaybackCallerHelper arg0);

    /** Code 86. */
    void notifyPlaylistChanged();

    /** Code 87. */
    CurrentPlayListUpdateEvent getCurrentPlayListUpdateEvent();

    /** Code 88. */
    void resetPlayListUpdateEvent();

    /** Code 89. */
    MediaListPageResult getShuffledMediaPage(int arg0, int arg1);

    /** Code 90. */
    void changePlayMode(int arg0, String arg1, boolean arg2);

    /** Code 91. */
    void restoreState(Bundle arg0, boolean arg1);

    /** Code 92. */
    void loadPlaylist(String arg0, ArrayList<MediaWrapper> arg1);

    /** Code 93. */
    void startForegroundNotification(int arg0, Notification arg1);

    /** Code 94. */
    void handleIntent(Intent arg0);
}
