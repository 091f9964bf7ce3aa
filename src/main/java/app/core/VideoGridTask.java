/*
 * Runs one of two tasks for a video grid fragment, chosen by mode. Mode 0 returns a cached string
 * from preferences. Any other mode parses the fragment's lazily held string into media items for
 * the adapter.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoGridTask extends Lambda implements Function0 {
  public final int mode;
  public final VideoGridFragment fragment;

  public VideoGridTask(VideoGridFragment videoGridFragment, int i) {
    super(0);
    this.mode = i;
    this.fragment = videoGridFragment;
  }

  @Override
  public final Object invoke() {
    VideoGridFragment videoGridFragment = this.fragment;
    switch (this.mode) {
      case 0:
        String str = null;
        // The cached value is read only when the position source is "videos"; other sources return
        // null.
        if (RuntimeChecks.areEqual(videoGridFragment.getPositionSource(), "videos")) {
          Context context = AppGlobals.appContext;
          RuntimeChecks.checkNotNullValue(context, "getAppContext(...)");
          str =
              AppUtils2.getPrefs(context, "Videos")
                  .preferences
                  .getString("key_first_ten_json", null);
        }
        return str;
      default:
        videoGridFragment.setOnEmptyCallback(null);
        String str2 = (String) videoGridFragment.lazyEmptyView.getValue();
        // With no string, nothing is shown and Unit is still returned. Otherwise the parsed list
        // replaces the adapter items before the empty state is shown on the UI thread.
        if (str2 != null) {
          SynchronizedLazy synchronizedLazy = MediaWrapperUtils.preferencesLazy;
          List listParseCachedMediaList =
              MediaWrapperUtils.parseCachedMediaList(str2);
          VideoGridAdapter videoGridAdapter = videoGridFragment.mVideoAdapter;
          if (videoGridAdapter == null) {
            RuntimeChecks.throwUninitialized("mVideoAdapter");
            throw null;
          }
          videoGridAdapter.setItems(listParseCachedMediaList);
          videoGridFragment.showEmptyOnUiThread();
        }
        return Unit.INSTANCE;
    }
  }
}
