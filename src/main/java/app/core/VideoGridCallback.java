/*
 * One-argument lambda bound to a VideoGridFragment, with its behaviour chosen by kind. Kind 0
 * passes the loaded folder list to the video adapter's sortItems. Kind 1 reports whether the
 * adapter item at a given position is a Card with id 11. Any other kind starts a FolderLoadTask
 * for the list on a background coroutine.
 */
package app.core;

import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.proto.Card;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoGridCallback extends Lambda<Object> implements OneArgFunction {
  public final int kind;
  public final VideoGridFragment fragment;

  public VideoGridCallback(VideoGridFragment videoGridFragment, int i) {
    super(1);
    this.kind = i;
    this.fragment = videoGridFragment;
  }

  public final void onListLoaded(List list) {
    VideoGridFragment videoGridFragment = this.fragment;
    switch (this.kind) {
      case 0:
        if (list != null) {
          VideoGridAdapter videoGridAdapter = videoGridFragment.mVideoAdapter;
          if (videoGridAdapter != null) {
            videoGridAdapter.sortItems(list);
            return;
          } else {
            // Null arguments and an unset mVideoAdapter are reported through RuntimeChecks rather
            // than handled.
            RuntimeChecks.throwUninitializedProperty("mVideoAdapter");
            throw null;
          }
        } else {
          RuntimeChecks.throwParameterIsNull("folderMediaList");
          throw null;
        }
      default:
        if (list != null) {
          // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
          // lifecycle is destroyed.
          AppUtils4.launchCoroutine(LifecycleUtils.getLifecycleScope(videoGridFragment), AppDispatchers.background, 0, new FolderLoadTask(list, null), 2);
          return;
        } else {
          RuntimeChecks.throwParameterIsNull("dataList");
          throw null;
        }
    }
  }

  @Override
  public final Object invoke(Object obj) {
    Unit result = Unit.INSTANCE;
    switch (this.kind) {
      case 0:
        onListLoaded((List) obj);
        return result;
      case 1: {
        final Integer num = (Integer) obj;
        MediaAdapter mediaAdapter = this.fragment.mVideoAdapter;
        if (mediaAdapter == null) {
          RuntimeChecks.throwUninitializedProperty("mVideoAdapter");
          throw null;
        }
        RuntimeChecks.checkNotNull(num);
        // Anything other than a Card at the position, including null, gives false. A Card with a
        // null id also gives false.
        Object item = CollectionHelpers.getOrNull(num, mediaAdapter.items);
        Boolean isCardEleven;
        if (item instanceof Card) {
          Integer cardId = ((Card) item).cardId;
          isCardEleven = cardId != null && cardId.intValue() == 11;
        } else {
          isCardEleven = Boolean.FALSE;
        }
        return isCardEleven;
      }
      default:
        onListLoaded((List) obj);
        return result;
    }
  }
}
