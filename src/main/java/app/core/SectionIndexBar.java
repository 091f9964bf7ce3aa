/*
 * Draws and hit-tests a vertical section index strip at the right edge of a RecyclerView, fed by
 * an adapter that implements SectionIndexer. attach reads the section labels and registers
 * observers, and updateBounds must run before draw, contains or sectionAt because they all read
 * bounds. draw lays out one row per label and, while a section is selected, a bubble beside the
 * bar. setState drives visibility and fading: states 1 and 3 schedule a hide message on the main
 * looper, while states 0 and 2 cancel it.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevia.base.R;

public final class SectionIndexBar {
    public final float barWidth;
    public final RecyclerView recyclerView;
    public RectF bounds;
    public final float marginEnd;
    public final float verticalPadding;
    public final Paint bgPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint indicatorPaint = new Paint();
    public final Paint selectedBgPaint = new Paint();
    public final Paint selectedTextPaint = new Paint();
    public final RectF selectedRect = new RectF();
    public final float padding;
    public final float bubblePadding;
    public final float cornerRadius;
    public final int positiveColor;
    public final int selectedTextColor;
    public final int selectedBgTextColor;
    public final int selectedBgColor;
    public int bgColor;
    public int mainTextColor;
    public int indicatorColor;
    /**
     * -1 means no section is selected; draw then highlights the section of the first visible item
     * and shows no bubble.
     */
    public int selectedIndex = -1;
    /**
     * Label opacity from 0 to 1, scaled to 0..255 when painting.
     */
    public float alpha;
    public final float scaledDensity;
    public boolean enabled = false;
    public SectionIndexer sectionIndexer = null;
    public String[] sections = null;
    public int weakTextColor;
    public final float density;
    /**
     * 0 means hidden and makes draw do nothing; setState accepts 0 to 3.
     */
    public int state = 0;
    public final MessageDispatchHandler hideHandler = new MessageDispatchHandler(this, Looper.getMainLooper(), 5);

    public SectionIndexBar(Context context, RecyclerView recyclerView) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.recyclerView = recyclerView;
        // Every size is given in dp and converted with density: the bar is 24dp wide with a 4dp
        // right margin, and leaves 54dp above and below.
        this.barWidth = 24.0f * this.density;
        this.marginEnd = 4.0f * this.density;
        this.verticalPadding = 54.0f * this.density;
        this.padding = 12.0f * this.density;
        this.bubblePadding = 13.0f * this.density;
        this.cornerRadius = this.padding;

        Resources.Theme theme = context.getTheme();
        this.bgColor = ThemeUtils.resolveThemeColor(theme, R.attr.bg_opacity_90);
        this.weakTextColor = ThemeUtils.resolveThemeColor(theme, R.attr.content_weak);
        this.positiveColor = ThemeUtils.resolveThemeColor(theme, R.attr.positive_main);
        this.mainTextColor = ThemeUtils.resolveThemeColor(theme, R.attr.content_main);
        this.selectedTextColor = ThemeUtils.resolveThemeColor(theme, R.attr.content_main);
        this.selectedBgTextColor = ThemeUtils.resolveThemeColor(theme, R.attr.white_solid);
        this.selectedBgColor = ThemeUtils.resolveThemeColor(theme, R.attr.positive_main);
        this.bgPaint.setAntiAlias(true);
    }

    public final boolean contains(float x, float y) {
        // The touch area reaches marginEnd past the bar's left edge and has no right limit; for
        // example with bounds.left 900 and marginEnd 16, any x of 884 or more counts.
        return x >= this.bounds.left - this.marginEnd && y >= this.bounds.top && y <= this.bounds.top + this.bounds.height();
    }

    public final void draw(Canvas canvas) {
        if (this.state == 0) {
            return;
        }
        this.bgPaint.setColor(this.bgColor);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(this.bounds, radius, radius, this.bgPaint);

        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        // The first visible item is used for LinearLayoutManager. Any other layout manager falls
        // back to the adapter position of the first attached child.
        int firstVisPos = this.recyclerView.getChildCount() > 0 ? this.recyclerView.getChildAdapterPosition(this.recyclerView.getChildAt(0)) : 0;
        if (lm instanceof LinearLayoutManager) {
            firstVisPos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }

        // The background is drawn before this check, so an empty label list still shows an empty
        // rounded bar.
        if (this.sections == null || this.sections.length <= 0) {
            return;
        }
        Paint paint = this.textPaint;
        paint.setColor(this.selectedIndex >= 0 ? this.positiveColor : this.weakTextColor);
        paint.setAlpha((int) (this.alpha * 255.0f));
        paint.setAntiAlias(true);
        paint.setTextSize(10 * this.scaledDensity);
        this.indicatorPaint.setColor(this.indicatorColor);
        this.indicatorPaint.setAntiAlias(true);

        // Rows share the height left after padding; textYBase centers the font's ascent-to-descent
        // box in a row and turns it into a baseline offset.
        float sectionHeight = (this.bounds.height() - 2.0f * this.padding) / this.sections.length;
        float textYBase = ((sectionHeight - (paint.descent() - paint.ascent())) / 2.0f) - paint.ascent();

        for (int i = 0; i < this.sections.length; i++) {
            String sectionName = this.sections[i];
            float textWidth = paint.measureText(sectionName);
            float xPos = (this.barWidth - textWidth) / 2.0f;
            // Highlight the touched section, or the section of the first visible item while idle
            if (this.selectedIndex == -1 && i == this.sectionIndexer.getSectionForPosition(firstVisPos) || i == this.selectedIndex) {
                // The dot fits inside the bar less 4dp on each side, or the row height if that is
                // smaller, and is centered in the fixed 24dp width and in the row.
                float icSize = Math.min(this.barWidth - (2 * 4.0f * this.density), sectionHeight);
                float circleLeft = (this.bounds.left + (24.0f * this.density - icSize) / 2.0f);
                float circleTop = this.bounds.top + this.padding + (i * sectionHeight) + ((sectionHeight - icSize) / 2.0f);
                canvas.drawOval(circleLeft, circleTop, circleLeft + icSize, circleTop + icSize, this.indicatorPaint);
                paint.setColor(this.selectedIndex >= 0 ? this.selectedTextColor : this.mainTextColor);
                paint.setAlpha((int) (this.alpha * 255.0f));
                canvas.drawText(sectionName, this.bounds.left + xPos, this.bounds.top + this.padding + (i * sectionHeight) + textYBase, paint);
            } else {
                paint.setColor(this.selectedIndex >= 0 ? this.positiveColor : this.weakTextColor);
                paint.setAlpha((int) (this.alpha * 255.0f));
                canvas.drawText(sectionName, this.bounds.left + xPos, this.bounds.top + this.padding + (i * sectionHeight) + textYBase, paint);
            }
        }

        if (this.selectedIndex >= 0) {
            this.selectedBgPaint.setColor(this.selectedBgColor);
            this.selectedBgPaint.setAntiAlias(true);
            this.selectedTextPaint.setColor(this.selectedBgTextColor);
            this.selectedTextPaint.setAntiAlias(true);
            this.selectedTextPaint.setTextSize(32 * this.scaledDensity);
            this.selectedTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

            float bubbleTextWidth = this.selectedTextPaint.measureText(this.sections[this.selectedIndex]);
            // The bubble is square: the label's text height plus bubblePadding on each side.
            float bubbleSize = (this.bubblePadding * 2.0f) + (this.selectedTextPaint.descent() - this.selectedTextPaint.ascent());
            float bubbleLeft = this.bounds.left - (20 * this.density);
            // Adding half the size here and subtracting the full size below centers the bubble
            // vertically on the selected row, with its right edge 20dp left of the bar.
            float bubbleTop = this.bounds.top + this.padding + ((this.selectedIndex + 0.5f) * sectionHeight) + (bubbleSize / 2.0f);
            this.selectedRect.set(bubbleLeft - bubbleSize, bubbleTop - bubbleSize, bubbleLeft, bubbleTop);
            // A corner radius of half the side turns the square into a circle.
            canvas.drawRoundRect(this.selectedRect, bubbleSize / 2.0f, bubbleSize / 2.0f, this.selectedBgPaint);
            // The label is centered horizontally in the bubble and its top sits bubblePadding
            // below the bubble's top, each shifted by one pixel.
            canvas.drawText(this.sections[this.selectedIndex], this.selectedRect.left + (bubbleSize - bubbleTextWidth) / 2.0f - 1.0f, this.selectedRect.top + this.bubblePadding - this.selectedTextPaint.ascent() + 1.0f, this.selectedTextPaint);
        }
    }

    public final void scheduleHide(long delayMs) {
        // Any pending hide is removed first, so only the latest delay applies.
        this.hideHandler.removeMessages(0);
        // sendEmptyMessageAtTime expects an uptimeMillis time base, so the delay is added to
        // SystemClock.uptimeMillis.
        this.hideHandler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delayMs);
    }

    /**
     * The rows are the ones draw lays out: the bounds less padding at top and bottom. Values above
     * the first row clamp to 0 and values below the last row clamp to the last index. With no
     * sections it also returns 0. For example, top 162, height 1000 and padding 36 over 26
     * sections give rows of 928/26 ≈ 35.7; y 300 maps to 102/35.7, which truncates to 2.
     */
    public final int sectionAt(float y) {
        if (this.sections == null || this.sections.length == 0) {
            return 0;
        }
        if (y < this.bounds.top + this.padding) {
            return 0;
        }
        if (y >= (this.bounds.top + this.bounds.height()) - this.padding) {
            return this.sections.length - 1;
        }
        return (int) ((y - this.bounds.top - this.padding) / ((this.bounds.height() - 2.0f * this.padding) / this.sections.length));
    }

    public final void updateSections() {
        // With no indexer the previous labels stay unchanged.
        if (this.sectionIndexer != null) {
            this.sections = (String[]) this.sectionIndexer.getSections();
        }
    }

    public final boolean isVisible() {
        return this.state != 0;
    }

    public final void attach(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof SectionIndexer)) {
            throw new IllegalArgumentException("Adapter must implement SectionIndexer");
        }
        this.sectionIndexer = (SectionIndexer) adapter;
        updateSections();
        adapter.registerAdapterDataObserver(new SectionObserver(this, 0));
        adapter.registerAdapterDataObserver(new SectionObserver(this, 1));
    }

    public final void updateBounds(int width, int height) {
        // The bounds form the bar's column at the right edge; for example width 1080 at density 3
        // gives left 996, right 1068, and 162 px top and bottom insets.
        this.bounds = new RectF(width - this.marginEnd - this.barWidth, this.verticalPadding, width - this.marginEnd, height - this.verticalPadding);
    }

    public final void setState(int state) {
        // States outside 0 to 3 are ignored and the current state is kept.
        if (state < 0 || state > 3) {
            return;
        }
        this.state = state;
        Handler handler = this.hideHandler;
        switch (state) {
            case 0:
                handler.removeMessages(0);
                break;
            case 1:
                // State 1 makes the labels fully transparent and posts a hide message due now.
                this.alpha = 0.0f;
                scheduleHide(0L);
                break;
            case 2:
                handler.removeMessages(0);
                // The view is redrawn only when alpha actually changes, so holding state 2 does
                // not keep invalidating.
                if (this.alpha != 1.0f) {
                    this.alpha = 1.0f;
                    this.recyclerView.invalidate();
                    break;
                }
                break;
            case 3:
                this.alpha = 1.0f;
                // State 3 shows the bar fully, then hides it after 1.5 s unless a later setState
                // cancels or replaces the message.
                scheduleHide(1500L);
                break;
        }
    }
}
