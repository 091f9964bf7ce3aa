/*
 * A row of capsule blocks that works as a stepped progress bar: progress counts from 0 up to the
 * number of blocks, the block at position progress is drawn in the selected color, blocks before
 * it in the pre-selected color and the rest unselected. setBlocksCount builds the block views, and
 * refreshBlocks chains them across the layout with ConstraintSet and recolors them. Every change
 * of progress, color, size or theme goes back through refreshBlocks. Touches become progress via
 * blockWidth, which onSizeChanged derives from the measured width.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

import app.core.ThemeAware;
import app.core.ScreenUtils;
import app.core.ThemeHelper;
import app.core.BlockProgressListener;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class BlockSeekBar extends ConstraintLayout implements ThemeAware {
    /**
     * Counts highlighted blocks from 1; 0 means no block is selected.
     */
    public int progress = 0;
    public final ArrayList<CapsuleWithSkinButton> blocks;
    public final boolean rightToLeft;
    /**
     * Width of one block's touch zone in pixels; it stays 0 until the first size change, so the
     * touch math guards against it.
     */
    public int blockWidth = 0;
    @AttrRes
    public int selectedColor, preSelectedColor, unselectedColor;


    public BlockSeekBar(Context context) {
        this(context, null);
    }

    public BlockSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        blocks = new ArrayList<>();
        ThemeHelper.resolveThemeForMode(context, attrs);
        rightToLeft = context.getResources().getBoolean(com.bratevia.base.R.bool.is_right_to_left);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlockSeekBar);
        // The colors are theme attribute ids, read before setBlocksCount so that its first
        // refreshBlocks already has them.
        selectedColor = ThemeHelper.findAttrResourceId(attrs, "selectedColor", true);
        preSelectedColor = ThemeHelper.findAttrResourceId(attrs, "preSelectedColor", true);
        unselectedColor = ThemeHelper.findAttrResourceId(attrs, "unselectedColor", true);

        // With no blockCount attribute the bar starts empty until setBlocksCount is called.
        int blockCount = typedArray.getInt(R.styleable.BlockSeekBar_blockCount, 0);
        setBlocksCount(blockCount);

        // recycle the typed array to free up the resources
        typedArray.recycle();
    }

    public int getBlockCount() {
        return blocks.size();
    }

    public float getProgressPercentage() {
        // For example, progress 3 of 4 blocks gives 0.75; an empty bar reports 0 instead of
        // dividing by zero.
        return getBlockCount() == 0 ? 0 : (float) getProgress() / getBlockCount();
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        refreshBlocks();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division splits the width: 300 pixels over 4 blocks gives 75, and any remainder
        // is dropped.
        blockWidth = blocks.size() <= 0 ? 0 : (getMeasuredWidth() / blocks.size());
        refreshBlocks();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            action = event.getAction();
            // In right-to-left layouts X is measured from the right edge. For example, width 300,
            // block 75 and touch at 160 gives 140, which is block 1, so progress 2.
            float actionX = rightToLeft ? (getMeasuredWidth() - event.getX()) : event.getX();
            // An x past the last block gives more than the block count, which setProgress clamps;
            // dividing by at least 1 avoids dividing by zero before the first layout.
            int progress = (int) (actionX / Math.max(blockWidth, 1)) + 1;
            if (progress != getProgress())
                setProgress(progress);
        } else {
            action = event.getAction();
        }
        // Returning true for every event keeps the whole gesture, including moves, coming to this
        // view.
        return true;
    }

    public final void refreshBlocks() {
        for (int i = 0; i < blocks.size(); i++) {
            CapsuleWithSkinButton block = blocks.get(i);

            // Each pass clones the current constraints, changes one block's links and applies them
            // back, so links set for earlier blocks carry over.
            ConstraintSet set = new ConstraintSet();
            set.clone(this);

            if (i == 0) {
                // The first block's start side (6 is ConstraintSet.START) is tied to the parent's
                // start, and the chain style is set on it as the head of the horizontal chain.
                set.connect(block.getId(), 6, ConstraintSet.PARENT_ID, 6);
                set.getConstraint(block.getId()).layout.horizontalChainStyle = 1;
            } else {
                View lastBlock = blocks.get(i - 1);
                // Later blocks link their start to the previous block's end (7 is
                // ConstraintSet.END), forming the chain.
                set.connect(block.getId(), 6, lastBlock.getId(), 7);
            }

            if (i < blocks.size() - 1) {
                View nextBlock = blocks.get(i + 1);
                set.connect(block.getId(), 7, nextBlock.getId(), 6);
            } else {

                // The last block closes the chain at the parent's end.
                set.connect(block.getId(), 7, ConstraintSet.PARENT_ID, 7);
            }
            set.getConstraint(block.getId()).layout.horizontalWeight = 1;

            set.applyTo(this);

            // With progress 2 on four blocks, block 1 is selected, block 0 pre-selected, and
            // blocks 2 and 3 unselected.
            if (i + 1 == progress) {
                block.setColor(selectedColor);
            } else if (i < progress) {
                block.setColor(preSelectedColor);
            } else {
                block.setColor(unselectedColor);
            }
        }
    }


    public void setBlocksCount(int blocksCount) {
        // The old blocks leave the layout too, so a new count replaces them.
        for (View block : this.blocks) {
            removeView(block);
        }
        this.blocks.clear();
        for (int i = 0; i < blocksCount; i++) {

            CapsuleWithSkinButton block = new CapsuleWithSkinButton(getContext());
            int progressHeight = 8;
            int blockWidth = ScreenUtils.dpToPx(progressHeight, getContext());
            block.setLayoutParams(new ViewGroup.LayoutParams(blockWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // ConstraintSet links views by id, so each block gets a generated one; blocks are
            // neither clickable nor focusable, so touches reach this bar.
            block.setId(View.generateViewId());
            block.setClickable(false);
            block.setFocusable(false);
            addView(block);
            blocks.add(block);
        }
        refreshBlocks();
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        // Values are clamped to 0 through the block count, and an unchanged value skips the
        // refresh.
        if (progress > getBlockCount()) progress = getBlockCount();
        if (progress < 0) progress = 0;
        if (this.progress == progress) return;
        this.progress = progress;
        refreshBlocks();
    }

    public void setOnProgressChangeListener(BlockProgressListener progressChangeListener) {
    }

    public void setProgressPercentage(float percentage) {
        // Rounds to the nearest block: 4 blocks at 0.6 gives 2.4, stored as 2.
        setProgress(Math.round(getBlockCount() * percentage));
    }

    public void setSelectedColor(@AttrRes int selectedColor) {
        // Each color setter stores an attribute id and recolors at once;
        // CapsuleWithSkinButton.setColor resolves the id against the theme.
        this.selectedColor = selectedColor;
        refreshBlocks();
    }

    public void setPreSelectedColor(@AttrRes int preSelectedColor) {
        this.preSelectedColor = preSelectedColor;
        refreshBlocks();
    }

    public void setUnselectedColor(@AttrRes int unselectedColor) {
        this.unselectedColor = unselectedColor;
        refreshBlocks();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public void setFixedTheme(@Nullable Resources.Theme theme) {
    }
}
