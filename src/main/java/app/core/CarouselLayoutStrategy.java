/*
 * Builds the keyline layout for a carousel from one measured child. It takes the container length
 * and the child's size and margins along the scroll axis, and derives size bounds for large and
 * small items. It then tries each combination of large, medium and small item counts as an
 * Arrangement and keeps the one with the lowest cost. The chosen arrangement is laid out through a
 * KeylineBuilder. The keylines run from a gone-size gap before the start edge, through the focal
 * and smaller items, to a gap past the end edge.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutStrategy extends FontCallback {
  /**
   * The only small-item count that is tried. It is also read as the largest small count when space
   * is reserved for small items.
   */
  public static final int[] ONE_ITEM_COUNTS = new int[] {1};
  /**
   * Medium-item counts tried for each large count, 1 before 0. The loop below takes their maximum,
   * 1.
   */
  public static final int[] TWO_ITEM_COUNTS = new int[] {1, 0};

  @Override
  public final TrackLayout calculateKeylines(LayoutHost carousel, View child) {
    CarouselLayoutManager manager = (CarouselLayoutManager) carousel;
    // When the carousel is horizontal, the width-based size, margins and measured width are used
    // instead of the height-based ones.
    float carouselSize = manager.getContainerHeight();
    if (manager.isHorizontal()) {
      carouselSize = manager.getContainerWidth();
    }
    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
    float childMargins = layoutParams.topMargin + layoutParams.bottomMargin;
    float measuredMainSize = child.getMeasuredHeight();
    if (manager.isHorizontal()) {
      childMargins = layoutParams.leftMargin + layoutParams.rightMargin;
      measuredMainSize = child.getMeasuredWidth();
    }
    float minSmallSize =
        child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_min) + childMargins;
    float maxSmallSize =
        child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_max) + childMargins;

    // Calculate the bounds on the size of the focal item, then form the keylines.
    float minFocalSize = measuredMainSize + childMargins;
    // Capped at the container length, so a child longer than the carousel still yields a large
    // size that fits.
    float minLargeSize = Math.min(minFocalSize, carouselSize);
    // The measured size divided by three, clamped to the small-item dimension range. For example,
    // with a 300 measured size, zero margins and a range of 40 to 56, the clamp returns 56.
    float maxLargeSize =
        androidx.core.math.MathUtils.clamp(
            measuredMainSize / 3f + childMargins,
            child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_min) + childMargins,
            child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_max) + childMargins);
    // The midpoint of the two bounds. It stands in for a medium item when space is reserved below.
    float idealLargeSize = (minLargeSize + maxLargeSize) / 2f;

    int maxMediumCount = Integer.MIN_VALUE;
    for (int count : TWO_ITEM_COUNTS) {
      if (count > maxMediumCount) {
        maxMediumCount = count;
      }
    }
    // Resolves to 1, because the array holds a single entry.
    int firstSmallCount = ONE_ITEM_COUNTS[0];
    int maxSmallCount = firstSmallCount > Integer.MIN_VALUE ? firstSmallCount : Integer.MIN_VALUE;

    // Smallest count of large items we require, after reserving room for medium and small items.
    int maxLargeItemCount =
        (int) Math.max(
            1.0,
            Math.floor(
                (carouselSize - maxMediumCount * idealLargeSize - maxSmallCount * maxSmallSize)
                    / minLargeSize));

    // Largest count of large items we expect to fit.
    int maxLargeItem = (int) Math.ceil(carouselSize / minLargeSize);
    // Number of candidate large counts. For example, with a carousel of 1000 and a minLargeSize of
    // 300, maxLargeItem is ceil(3.33) = 4; if the reserved-space floor gives 2, the range is 3.
    int largeCountRange = maxLargeItem - maxLargeItemCount + 1;
    int[] carrierLargeItemCounts = new int[largeCountRange];
    for (int i = 0; i < largeCountRange; i++) {
      // Candidates are filled from the largest count down, for example 4, 3, 2, so bigger large
      // counts are tried first.
      carrierLargeItemCounts[i] = maxLargeItem - i;
    }

    // Find the cheapest arrangement; stop early on a perfect fit.
    Arrangement soleArrangement = null;
    // Incremented once per candidate in loop order and passed to each Arrangement.
    int priority = 1;
    search:
    for (int largeCount : carrierLargeItemCounts) {
      for (int mediumCount : TWO_ITEM_COUNTS) {
        for (int smallCount : ONE_ITEM_COUNTS) {
          Arrangement arrangement =
              new Arrangement(
                  priority,
                  maxLargeSize,
                  minSmallSize,
                  maxSmallSize,
                  smallCount,
                  idealLargeSize,
                  mediumCount,
                  minLargeSize,
                  largeCount,
                  carouselSize);
          float cost = arrangement.cost;
          // A strictly lower cost is required, so among equal costs the candidate tried first
          // wins. A zero cost ends all three loops at once.
          if (soleArrangement == null || cost < soleArrangement.cost) {
            if (cost == 0f) {
              soleArrangement = arrangement;
              break search;
            }
            soleArrangement = arrangement;
          }
          priority++;
        }
      }
    }

    // Size of the keylines placed just outside each edge.
    float goneSize =
        child.getContext().getResources().getDimension(R.dimen.m3_carousel_gone_size) + childMargins;
    float halfGoneSize = goneSize / 2f;
    // Centres the gone item half its size before 0, so it sits entirely outside the start edge.
    float leftGap = 0f - halfGoneSize;
    // Centre of the first large item.
    float largeStart = soleArrangement.largeSize / 2f + 0f;
    int largeItems = soleArrangement.largeCount;
    float largeSize = soleArrangement.largeSize;

    // Center of the last large item, then of the medium item if there is one.
    float anchor = Math.max(0, largeItems - 1) * largeSize + largeStart;
    float largeEnd = largeSize / 2f + anchor;
    int mediumCount = soleArrangement.mediumCount;
    if (mediumCount > 0) {
      anchor = soleArrangement.mediumSize / 2f + largeEnd;
    }
    float mediumEnd = mediumCount > 0 ? soleArrangement.mediumSize / 2f + anchor : largeEnd;
    int smallItems = soleArrangement.smallCount;
    // When there are no small items this falls back to the anchor, but the small loop below does
    // not run in that case.
    float smallStart = smallItems > 0 ? soleArrangement.smallSize / 2f + mediumEnd : anchor;
    float rightGap = carouselSize + halfGoneSize;

    // Parallax grows as an item shrinks relative to the large size, with margins excluded. For
    // example, large 300, small 100 and no margins give 1 - 100/300 ≈ 0.67. Focal items use 0.
    float goneParallax = 1f - (goneSize - childMargins) / (largeSize - childMargins);
    float smallParallax = 1f - (soleArrangement.smallSize - childMargins) / (largeSize - childMargins);
    float mediumParallax = 1f - (soleArrangement.mediumSize - childMargins) / (largeSize - childMargins);

    // The large size is what the builder takes as its focal size.
    KeylineBuilder builder = new KeylineBuilder(largeSize);

    // Add the left gap.
    builder.addKeyline(leftGap, goneParallax, goneSize, /* isAnchor= */ false);

    // Add large items.
    float focalSize = soleArrangement.largeSize;
    // Focal keylines are skipped when there are no large items or the size is not positive. Each
    // one is spaced a full focal size from the previous one.
    if (largeItems > 0 && !(focalSize <= 0f)) {
      for (int i = 0; i < largeItems; i++) {
        builder.addKeyline(
            i * focalSize + largeStart,
            /* parallaxStrength= */ 0f,
            focalSize,
            /* isAnchor= */ true);
      }
    }

    // Add medium items.
    if (mediumCount > 0) {
      builder.addKeyline(
          anchor,
          mediumParallax,
          soleArrangement.mediumSize,
          /* isAnchor= */ false);
    }

    // Add small items.
    if (smallItems > 0) {
      float smallSize = soleArrangement.smallSize;
      // Small keylines are placed one small size apart, starting from smallStart.
      if (smallItems > 0 && !(smallSize <= 0f)) {
        for (int i = 0; i < smallItems; i++) {
          builder.addKeyline(
              i * smallSize + smallStart,
              smallParallax,
              smallSize,
              /* isAnchor= */ false);
        }
      }
    }

    // Add the right gap.
    builder.addKeyline(rightGap, goneParallax, goneSize, /* isAnchor= */ false);
    // The keylines are built in order from the start edge to the end edge, matching the order in
    // which they were added.
    return builder.build();
  }
}
