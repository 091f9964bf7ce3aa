package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Song covers through the app's image loader module (LarkGlideModule, found through Glide's generated module): a song
 * played as a click on its row does (CommonUtils.playMedia, then CommonUtils.onPlayButtonClick) gets its embedded
 * picture as the playback notification's large icon (PlaybackManager's cover request of an AudioCover).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class, CoversTest.EmbeddedPictureRetriever.class})
public class CoversTest {

    /** Stands in for the device's media framework reading the picture embedded in a file, which Robolectric lacks. */
    @Implements(MediaMetadataRetriever.class)
    public static class EmbeddedPictureRetriever extends ShadowMediaMetadataRetriever {
        static final Map<String, byte[]> PICTURES = new HashMap<>();
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            return PICTURES.get(path);
        }
    }

    PlaybackService service;

    @After
    public void endApp() {
        if (service != null) {
            service.onDestroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPlayingSongsNotificationShowsItsEmbeddedCover() throws Exception {
        AppLauncher.startMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MediaWrapper song = PlayAudioTest.song(new File(Environment.getExternalStorageDirectory(), "Music"), "covered", 30);
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        EmbeddedPictureRetriever.PICTURES.put(song.getUri().getPath(), png.toByteArray());

        // As SongsFragment.onMediaClick does for a click on a song row.
        assertTrue(CommonUtils.playMedia(song, Collections.singletonList(song), null, null));
        CommonUtils.onPlayButtonClick();
        service = PlaybackService.instance;

        assertTrue(PlayAudioTest.playUntil(() -> centre(shadowOf(service).getLastForegroundNotification()) == Color.RED, 10000));
    }

    /** The colour at the middle of the notification's large icon, rounded to pure primaries; 0 while it has none. */
    static int centre(Notification notification) {
        Icon icon = notification == null ? null : notification.getLargeIcon();
        if (icon == null) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) icon.loadDrawable(RuntimeEnvironment.getApplication())).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.rgb(Color.red(pixel) > 200 ? 255 : 0, Color.green(pixel) > 200 ? 255 : 0, Color.blue(pixel) > 200 ? 255 : 0);
    }
}
