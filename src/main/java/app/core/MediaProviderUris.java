/*
 * Holds the content URI of the main-process content provider, parsed once into a shared constant.
 */
package app.core;

import android.net.Uri;

public abstract class MediaProviderUris {
   public static final Uri PROVIDER_URI = Uri.parse("content://video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.caller.main.MainProcessContentProvider");
}
