/*
 * Page-change callback whose behaviour is chosen by the type field and whose target is cast to
 * match it on each call. Only type 1 owns its target, a list built by the no-argument constructor,
 * which addCallback and removeCallback change and each event fans out over. Type 3 turns the
 * middle page of a three-page pager into a swipe control: when scrolling settles on page 0 or 2,
 * the activity moves to the previous or next playlist item. When there is nothing to move to, it
 * snaps back to page 1 with a toast. Unknown types ignore every event.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.PageIndicator;
import com.tordevio.larkvideo.activity.VerticalPlayerActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One listener whose role is set by type: 0 updates a fragment adapter's max-lifecycle enforcer,
 * 1 fans out to a callback list, 2 moves a PageIndicator dot, 3 drives a VerticalPlayerActivity.
 * target must match type or the casts throw.
 */
public final class PageChangeListenerAdapter extends ViewPager2.OnPageChangeCallback {

  public final Object target;

  public final int type;

  /**
   * Valid only for type 1; for any other type the cast to List throws.
   */
  public final void addCallback(ViewPager2.OnPageChangeCallback callback) {
    ((List<ViewPager2.OnPageChangeCallback>) this.target).add(callback);
  }

  public final void removeCallback(ViewPager2.OnPageChangeCallback callback) {
    ((List<ViewPager2.OnPageChangeCallback>) this.target).remove(callback);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (this.type) {
      case 0:
        // Type 0 refreshes the fragment adapter's max lifecycle on both scroll-state changes and
        // selections.
        androidx.viewpager2.adapter.FragmentStateAdapterAccess.updateFragmentMaxLifecycle(this.target, false);
        return;
      case 1:
        // The list is iterated directly, so a callback that adds or removes callbacks during
        // dispatch makes the iterator throw. That exception is rethrown as IllegalStateException.
        try {
          for (ViewPager2.OnPageChangeCallback callback : ((List<ViewPager2.OnPageChangeCallback>) this.target)) {
            callback.onPageScrollStateChanged(state);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      case 3: {
        final VerticalPlayerActivity activity = (VerticalPlayerActivity) this.target;
        // Every scroll state is published to the view model. Page switching is only checked once
        // the state is 0, when scrolling has come to rest.
        activity.getViewModel().stateLiveData.setValue(state);
        if (state == 0) {
          PagerBinding binding = activity.binding;
          if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
          }
          // The pager is used as three pages with page 1 in the middle. Settling on 0 means a
          // swipe down to the previous item, and settling on 2 means a swipe up to the next one.
          int currentItem = binding.viewPager.getCurrentItem();
          if (currentItem == 0) {
            activity.getViewModel();
            // Moving needs more than one playlist item. With a single item the user is returned to
            // the middle page and shown the no-more-shorts toast.
            if (PlaybackManager2.getPlaylist().size() > 1) {
              MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
              if (currentMedia != null) {
                PlaybackReporter2.reportTrackEvent(currentMedia, "swipe_down", "shorts");
              }
              PagerBinding pagerBinding = activity.binding;
              if (pagerBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
              }
              // User input is disabled before the switch so no further swipe starts while the
              // previous item loads. The switch count and the current media's retry count are
              // updated first.
              pagerBinding.viewPager.setUserInputEnabled(false);
              activity.getViewModel().switchCount++;
              currentMedia = PlaybackManager2.getCurrentMedia();
              if (currentMedia != null)
                currentMedia.retryCount = 0;
              // The current media is read again rather than reused, and its retry count is reset
              // before the player moves back.
              PlaybackManager2.previous("shorts_player_click");
            } else {
              PagerBinding pagerBinding = activity.binding;
              if (pagerBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
              }
              pagerBinding.viewPager.setCurrentItem(1);
              ToastUtils.showShortToast(R.string.no_more_shorts);
            }
          } else if (currentItem == 2) {
            activity.getViewModel();
            if (PlaybackManager2.getPlaylist().size() > 1) {
              MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
              if (currentMedia != null) {
                PlaybackReporter2.reportTrackEvent(currentMedia, "swipe_up", "shorts");
              }
              PagerBinding pagerBinding = activity.binding;
              if (pagerBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
              }
              pagerBinding.viewPager.setUserInputEnabled(false);
              activity.getViewModel().switchCount++;
              currentMedia = PlaybackManager2.getCurrentMedia();
              if (currentMedia != null)
                currentMedia.retryCount = 0;
              // Mirrors the page-0 branch, but advances with next instead of previous.
              PlaybackManager2.next("shorts_player_click", true);
            } else {
              PagerBinding pagerBinding = activity.binding;
              if (pagerBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
              }
              pagerBinding.viewPager.setCurrentItem(1);
              ToastUtils.showShortToast(R.string.no_more_shorts);
            }
          }
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Scroll progress is forwarded only for type 1; every other type ignores it.
    switch (this.type) {
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : ((List<ViewPager2.OnPageChangeCallback>) this.target)) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      default:
        return;
    }
  }

  @Override
  public void onPageSelected(int position) {
    switch (this.type) {
      case 0:
        androidx.viewpager2.adapter.FragmentStateAdapterAccess.updateFragmentMaxLifecycle(this.target, false);
        return;
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : ((List<ViewPager2.OnPageChangeCallback>) this.target)) {
            callback.onPageSelected(position);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      // Type 2 reacts only to selections, marking the indicator dot at the new position.
      case 2:
        ((PageIndicator) this.target).updateSelectedDot(position);
        return;
      default:
        return;
    }
  }

  /**
   * Builds a type-1 adapter around its own empty list with room for three callbacks.
   */
  public PageChangeListenerAdapter() {
    this.type = 1;
    this.target = new ArrayList<>(3);
  }

  /**
   * The caller must pair type with a target of the matching class, or events throw
   * ClassCastException.
   */
  public PageChangeListenerAdapter(int type, Object target) {
    this.type = type;
    this.target = target;
  }

}
