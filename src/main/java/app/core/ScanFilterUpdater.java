/*
 * Applies observed data to a scan filter screen, with position choosing the job: 0 takes a pair of
 * filter options and the selected option and rebuilds the chip row, while any other value takes a
 * song list, toggles the empty view and the list, and hands the songs to the adapter. Both paths
 * read the fragment's binding, and the second also its adapter, throwing if either is unassigned,
 * so the updater only works once both have been set.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tordevio.larkplayer.module.base.widget.LPChip;
import com.tordevio.larkplayer.module.base.widget.LPFilterProgressView;
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import app.core.CollectionFunctions;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScanFilterUpdater extends Lambda<Object> implements OneArgFunction {

	public final int position;

	public final ScanFilterFragment fragment;

	public ScanFilterUpdater(ScanFilterFragment fragment, int position) {
		super(1);
		this.position = position;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object arg) {
		Unit result = Unit.INSTANCE;
		int mode = this.position;
		int counter = 0;
		ScanFilterFragment fragment = this.fragment;
		switch (mode) {
			case 0: {
				kotlin.Pair pair = (kotlin.Pair) arg;
				ScanFilterBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}

				List items = (List) pair.getFirst();
				ScanFilterProgressData selector = (ScanFilterProgressData) pair.getSecond();

				LPFilterProgressView view = binding.filterProgress;
				if (items == null) {
					Intrinsics.throwParameterIsNullNPE("data");
					throw null;
				}

				if (selector == null) {
					Intrinsics.throwParameterIsNullNPE("select");
					throw null;
				}

				int itemCount = CollectionUtil.sizeOf(items);
				ArrayList createdChips = new ArrayList(itemCount);
				LPChip selected = null;
				// Old chips leave the layout first so the new row does not sit beside them;
				// view.chips itself is only replaced after all new chips are built.
				for (Object old : view.chips) {
					view.removeView((View) old);
				}

				for (Object next : items) {
					ScanFilterProgressData data = (ScanFilterProgressData) next;
					Context context = view.getContext();
					Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
					LPChip chip = new LPChip(context);
					chip.setCheckedIconVisible(false);
					chip.setChipMinHeightResource(R.dimen.chip_scroll_height);
					chip.setChipMinHeight(chip.getResources().getDimensionPixelSize(R.dimen.chip_scroll_height));
					// Rounded corners at half the chip's height on every side.
					chip.setShapeAppearanceModel(ShapeAppearanceModel.builder()
							.setAllCorners(CornerFamily.ROUNDED, 0F)
							.setAllCornerSizes(new RelativeCornerSize(0.5F))
							.build());
					Resources.Theme theme = chip.getContext().getTheme();
					Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
					chip.setChipBackgroundAttrColorList(
							theme, new int[]{com.bratevia.base.R.attr.positive_main, com.bratevia.base.R.attr.bg_overlay});
					chip.setChipStrokeWidth(0.0F);
					int textAppearance = com.bratevia.base.R.style.Body_Medium;
					if (SystemUtils.isAtLeastMarshmallow()) {
						chip.setTextAppearance(textAppearance);
					} else {
						chip.setTextAppearance(chip.getContext(), textAppearance);
					}

					theme = chip.getContext().getTheme();
					Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
					chip.setChipContentAttrColorList(
							theme, new int[]{com.bratevia.base.R.attr.white_solid, com.bratevia.base.R.attr.content_soft});
					chip.setId(View.generateViewId());
					String label = data.text;
					chip.setText(label);
					chip.setTag(data);
					chip.setCheckable(true);
					chip.setClickable(true);
					// Value 4 is View.TEXT_ALIGNMENT_CENTER.
					chip.setTextAlignment(4);
					chip.setOnCheckedChangeListener(new CheckedChangeListener(1, view));
					boolean isSelected;
					// The chip whose option equals the selected one is remembered; if several
					// match, the last wins, and if none match, null goes to selectChip.
					if (selector.equals(data)) {
						isSelected = true;
					} else {
						isSelected = false;
					}

					if (isSelected) {
						selected = chip;
					}

					view.addView(chip);
					createdChips.add(chip);
				}

				List chipList = view.chips;
				chipList.clear();
				chipList.addAll(createdChips);

				// Second pass links the chips into a horizontal chain; counter gives each chip's
				// index, and a negative value would mean int overflow.
				for (Object item : chipList) {
					int index = counter++;
					if (index < 0) {
						AppHelper2.throwIndexOverflow();
						throw null;
					}

					View chip = (Chip) item;
					// Neighbours come from createdChips, which holds the same chips in the same
					// order as chipList; getOrNull gives null at either end of the row.
					LPChip leftChip = (LPChip) CollectionFunctions.getOrNull(
							index - 1, createdChips);
					LPChip rightChip = (LPChip) CollectionFunctions.getOrNull(
							index + 1, createdChips);

					ViewGroup.LayoutParams layoutParams = chip.getLayoutParams();
					// Width 0 means match-constraint, so each chip's width comes from its start
					// and end constraints.
					layoutParams.width = 0;
					chip.setLayoutParams(layoutParams);

					Context context =
							view.getContext();
					int spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);

					ConstraintSet constraintSet = new ConstraintSet();
					// Each pass clones the layout's current constraints and applies them back, so
					// links made for earlier chips are kept.
					constraintSet.clone(view);
					if (index == 0) {
						// Chain style 1 is ConstraintSet.CHAIN_SPREAD_INSIDE, set on the first
						// chip as the chain head.
						constraintSet.getConstraint(chip.getId()).layout.horizontalChainStyle = 1;
					}

					if (leftChip == null) {
						// Side 6 is START, 7 is END and 0 is the parent, so for chips A, B, C: A
						// starts at the parent, B at A's end, C at B's end, and only C ends at the
						// parent.
						constraintSet.connect(chip.getId(), 6, 0, 6);
					} else {
						int leftId = leftChip.getId();
						constraintSet.connect(chip.getId(), 6, leftId, 7);
					}

					if (rightChip == null) {
						constraintSet.connect(chip.getId(), 7, 0, 7);
					} else {
						int rightId = rightChip.getId();
						constraintSet.connect(chip.getId(), 7, rightId, 6);
						// Spacing goes on the end side only between chips, so a row of three gets
						// two gaps and no outer margins.
						constraintSet.setMargin(chip.getId(), 7, spacing);
					}

					constraintSet.applyTo(view);
				}

				view.selectChip(selected, false);
				return result;
			}
			default: {
				List songs = (List) arg;

				ScanFilterBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}

				androidx.databinding.ViewStubProxy emptyView = binding.emptyView;
				Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
				// Empty list: the first time, inflating the stub produces the empty content; once
				// inflated, the proxy no longer has a stub and its root is made visible instead.
				if (songs.isEmpty()) {
					ViewStub stub = emptyView.getViewStub();
					View inflated;
					if (stub != null) {
						inflated = stub.inflate();
					} else {
						inflated = null;
					}

					if (inflated == null) {
						View emptyContent = emptyView.getRoot();
						if (emptyContent != null) {
							emptyContent.setVisibility(0);
						}
					}
				} else {
					// A non-empty list hides the empty view only if it was ever inflated, since
					// the proxy's root stays null until then.
					View emptyContent = emptyView.getRoot();
					if (emptyContent != null) {
						emptyContent.setVisibility(8);
					}
				}

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}

				View list = binding.list;
				Intrinsics.checkNotNullExpressionValue(list, "list");
				int visibility;
				// The list is GONE when there are no songs and VISIBLE otherwise, the opposite of
				// the empty view.
				if (songs.isEmpty()) {
					visibility = 8;
				} else {
					visibility = 0;
				}

				list.setVisibility(visibility);
				ScanFilterAdapter adapter = fragment.adapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}

				// The adapter receives the list in both cases, empty or not.
				adapter.submitList(songs);
				return result;
			}
		}
	}
}
