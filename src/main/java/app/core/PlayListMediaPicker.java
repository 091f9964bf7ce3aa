/*
 * No-argument lambda for choosing a playlist cover in PlayListEditFragment. Kind 0 sends the
 * camera to take a photo into a cache file; any other kind opens the fragment's cover picker. Both
 * paths log an analytics event first. invoke runs the path and returns Unit.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.playlist.PlayListEditFragment;
import com.tordevio.larkplayer.provider.GenericFileProvider;

import java.io.File;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayListMediaPicker extends Lambda implements NoArgFunction, kotlin.jvm.functions.Function0 {
  public final int kind;
  public final PlayListEditFragment fragment;

  public PlayListMediaPicker(PlayListEditFragment playListEditFragment, int i) {
    super(0);
    this.kind = i;
    this.fragment = playListEditFragment;
  }

  public final void handleChoice() {
    PlayListEditFragment playListEditFragment = this.fragment;
    switch (this.kind) {
      case 0: {
        int flags = PlayListEditFragment.DEFAULT_FLAGS;
        Analytics3.logPlaylistOptional("take_your_photo", playListEditFragment.getSource(), null, null, null, "normal", null);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        FragmentActivity activity = playListEditFragment.getActivity();
        // If no activity is attached, or the cache file cannot be created, nothing is launched,
        // although the event has already been logged.
        final File file = activity != null ? FileCacheUtils.createCacheFile(activity, null, 6) : null;
        if (file != null) {
          FragmentActivity fragmentActivity = playListEditFragment.requireActivity();
          int providerFlags = GenericFileProvider.INITIAL_VALUE;
          Uri uriForFile;
          // From API 24 a content Uri from the FileProvider is required, because handing a file
          // Uri to another app there throws FileUriExposedException. Older releases use the file
          // Uri directly.
          if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(fragmentActivity,
                    "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.fileprovider",
                    file);
          } else {
            uriForFile = Uri.fromFile(file);
          }
          RuntimeChecks.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
          // "output" is the intent extra that tells the camera app where to write the full-size
          // photo.
          intent.putExtra("output", uriForFile);
          FragmentActivity activity2 = playListEditFragment.getActivity();
          AppCompatActivity appCompatActivity = activity2 instanceof AppCompatActivity ? (AppCompatActivity) activity2 : null;
          // The request starts only when the host is an AppCompatActivity. The result callback
          // receives both the fragment and the file.
          if (appCompatActivity != null) {
            MediaLauncher.startForResult(appCompatActivity, 100, intent, new ActivityResultLambda(15, playListEditFragment, file), null, 20);
          }
        }
        return;
      }
      default: {
        int flags = PlayListEditFragment.DEFAULT_FLAGS;
        Analytics3.logPlaylistOptional("choose_gallery", playListEditFragment.getSource(), null, null, null, "normal", null);
        playListEditFragment.onPickCover();
        return;
      }
    }
  }

  @Override
  public final Object invoke() {
    Unit result = Unit.INSTANCE;
    // Both branches do the same thing, because handleChoice itself picks the path by kind.
    switch (this.kind) {
      case 0:
        handleChoice();
        return result;
      default:
        handleChoice();
        return result;
    }
  }
}
