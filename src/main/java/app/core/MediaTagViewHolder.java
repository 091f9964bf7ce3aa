/*
 * Binds a media row and, when the item is a cacheable video or broken, shows trailing tags next to
 * the info text. On the first tagged bind it creates an attention icon and a text tag and adds
 * them to the row's ConstraintLayout. Each tagged bind then sets their visibility and text, caps
 * the info text's width, and chains the info text and tags across the row with ConstraintSet.
 * Broken items also get a broken-file message and recolored title and info. Untagged items hide
 * the tags and stretch the info text over the parent.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import java.util.ArrayList;
import java.util.Iterator;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class MediaTagViewHolder extends ItemHolder2 {

    /**
     * Tag views from the row's end inward: the attention icon first, then the text tag. They are
     * built once and reused on every later bind.
     */
    public final ArrayList tagViews = new ArrayList();
    /**
     * -1 means not yet computed. It is set on the first tagged bind, using the tag width measured
     * then, and kept for the holder's lifetime.
     */
    public int maxTextWidth = -1;
    /**
     * Pixel width of the most recent non-null tag text, measured with the info view's paint.
     */
    public int tagTextWidth;

    public MediaTagViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(MediaWrapper mediaWrapper) {
        if (hasTag(mediaWrapper)) {
            ArrayList arrayList = this.tagViews;
            ConstraintLayout constraintLayout = this.constraintLayout;
            LPTextView lpTextView = this.infoView;
            View view2 = this.rootView;
            // Tag views are created only on the first tagged bind; a non-empty list means they are
            // already in the layout.
            if (arrayList.isEmpty()) {
                // The attention icon is 12dp square.
                int r = JsonStore.dpToPx(12.0f, view2.getContext());
                int r2 = JsonStore.dpToPx(12.0f, view2.getContext());
                Context context = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LPImageView lPImageView = new LPImageView(context);
                lPImageView.setLayoutParams(new ViewGroup.LayoutParams(r, r2));
                // Fixed ids let later binds find these views with findViewById.
                lPImageView.setId(R.id.tag_attention);
                Resources.Theme theme = view2.getContext().getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
                lPImageView.setVectorFillColor(theme, com.bratevia.base.R.attr.warn_content);
                lPImageView.setImageResource(R.drawable.ic_attention_tag);
                arrayList.add(lPImageView);
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                LPTextView lPTextView = new LPTextView(context2);
                Resources.Theme theme2 = getContext().getTheme();
                Intrinsics.checkNotNullExpressionValue(theme2, "getTheme(...)");
                lPTextView.setAttrColor(theme2, textColorAttr);
                // setTextAppearance(int) needs API 23; below that the tag text keeps its default
                // appearance.
                if (Build.VERSION.SDK_INT >= 23) {
                    lPTextView.setTextAppearance(com.bratevia.base.R.style.Caption);
                }
                lPTextView.setId(R.id.tag_text);
                arrayList.add(lPTextView);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    constraintLayout.addView((View) it.next());
                }
            }
            boolean isBroken = ItemHolder2.isBroken(mediaWrapper);
            int i = R.id.tag_text;
            View view3 = this.containerView;
            TextView textView = (TextView) view3.findViewById(i);
            View findViewById = view3.findViewById(R.id.tag_attention);
            Intrinsics.checkNotNull(findViewById);
            int i2;
            // The attention icon is shown (0, VISIBLE) only for broken items and is otherwise GONE
            // (8).
            if (isBroken) {
                i2 = 0;
            } else {
                i2 = 8;
            }
            findViewById.setVisibility(i2);
            String g = getTagText(mediaWrapper);
            // A separator is prefixed only when the info text is visible and the tag is not blank,
            // so a tag X is shown as " | X".
            if (lpTextView.getVisibility() == 0 && g != null && !StringUtils.isBlank(g)) {
                g = " | ".concat(g);
            }
            // A null tag leaves the previous text and width in place; the view is hidden just
            // below.
            if (g != null) {
                textView.setText(g);
                this.tagTextWidth = (int) lpTextView.getPaint().measureText(g);
            }
            int i3 = 0;
            if (g == null || StringUtils.isBlank(g)) {
                i3 = 8;
            }
            textView.setVisibility(i3);
            int spacingSmall = view2.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
            // Computed once, so later tags of other widths or a change in screen width do not
            // update it. For example, at density 1 with a 1080px screen, spacingNormal 16,
            // spacingSmall 8, 12px icons, a 40px tag and no extra width, the result is
            // 1080-32-24-24-64-16-40 = 880.
            if (this.maxTextWidth == -1) {
                int spacingSmall2 = view2.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
                int iconSize = JsonStore.dpToPx(12.0f, view2.getContext());
                int spacingNormal = view2.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_normal);
                // Screen width minus paddings, spacings, icons and the tag text
                this.maxTextWidth = ScreenUtils.getScreenWidth(view2.getContext()) - spacingNormal * 2 - spacingSmall2 * 3 - iconSize * 2
                        - JsonStore.dpToPx(64.0f, view2.getContext()) - JsonStore.dpToPx(16.0f, view2.getContext())
                        - this.tagTextWidth - getExtraWidth();
            }
            ViewGroup.LayoutParams layoutParams = lpTextView.getLayoutParams();
            // -2 is WRAP_CONTENT, so the info text sizes to its content, up to maxTextWidth,
            // instead of filling the row.
            layoutParams.width = -2;
            lpTextView.setLayoutParams(layoutParams);
            View findViewById2 = constraintLayout.findViewById(R.id.tag_text);
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(constraintLayout);
            // Clears the info text's old constraints so links from an earlier untagged bind do not
            // remain.
            constraints.clear(lpTextView.getId());
            lpTextView.setMaxWidth(this.maxTextWidth);
            // Side 6 is START and id 0 is the parent, so the info text starts at the parent's
            // start.
            constraints.connect(lpTextView.getId(), 6, 0, 6);
            // The end margin is added only when the text tag is missing or not visible.
            if (findViewById2 == null || findViewById2.getVisibility() != 0) {
                constraints.setMargin(lpTextView.getId(), 7, spacingSmall);
            }
            // A packed chain (2) with bias 0 keeps the info text and tags together at the start
            // instead of spreading them across the row.
            constraints.getConstraint(lpTextView.getId()).layout.horizontalChainStyle = 2;
            constraints.getConstraint(lpTextView.getId()).layout.horizontalBias = 0.0f;
            constraints.applyTo(constraintLayout);
            int size = this.tagViews.size();
            // Each tag's END (7) links to the parent's end for the first tag, or to the previous
            // tag's START with a small margin. Its START links to the next tag; for the last tag
            // it links both ways with the info text's END, closing the chain. TOP (3) and BOTTOM
            // (4) center each tag vertically.
            for (int i4 = 0; i4 < size; i4++) {
                View view4 = (View) this.tagViews.get(i4);
                // A fresh set is cloned per tag so it includes the links already applied for the
                // previous tag.
                ConstraintSet tagConstraints = new ConstraintSet();
                tagConstraints.clone(constraintLayout);
                int tagSpacing = view2.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
                if (i4 == 0) {
                    tagConstraints.connect(view4.getId(), 7, 0, 7);
                } else {
                    View view5 = (View) this.tagViews.get(i4 - 1);
                    tagConstraints.connect(view4.getId(), 7, view5.getId(), 6);
                    tagConstraints.setMargin(view4.getId(), 7, tagSpacing);
                }
                if (i4 < this.tagViews.size() - 1) {
                    View view6 = (View) this.tagViews.get(i4 + 1);
                    tagConstraints.connect(view4.getId(), 6, view6.getId(), 7);
                } else {
                    tagConstraints.connect(view4.getId(), 6, lpTextView.getId(), 7);
                    tagConstraints.connect(lpTextView.getId(), 7, view4.getId(), 6);
                }
                tagConstraints.connect(view4.getId(), 3, 0, 3);
                tagConstraints.connect(view4.getId(), 4, 0, 4);
                tagConstraints.applyTo(constraintLayout);
            }
            // Unless keepsInfoText says otherwise, a broken item's info text is replaced by the
            // broken-file message and made visible. The title is dimmed and the info text takes
            // the warning color.
            if (ItemHolder2.isBroken(mediaWrapper)) {
                Resources.Theme theme3 = getContext().getTheme();
                Intrinsics.checkNotNullExpressionValue(theme3, "getTheme(...)");
                if (!keepsInfoText()) {
                    lpTextView.setText(R.string.broken_file_can_not_play);
                    lpTextView.setVisibility(0);
                }
                ((LPTextView) titleView).setAttrColor(theme3, com.bratevia.base.R.attr.content_weak);
                lpTextView.setAttrColor(theme3, com.bratevia.base.R.attr.warn_content);
                return;
            }
            return;
        }
        // Untagged items hide the tags rather than removing them, so a later tagged bind can show
        // them again.
        Iterator it2 = this.tagViews.iterator();
        while (it2.hasNext()) {
            ((View) it2.next()).setVisibility(8);
        }
        ViewGroup.LayoutParams infoParams = this.infoView.getLayoutParams();
        // Width 0 is MATCH_CONSTRAINT. With start and end tied to the parent, the info text fills
        // the row again, undoing the wrap-content width set for tagged items.
        infoParams.width = 0;
        this.infoView.setLayoutParams(infoParams);
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        int id = this.infoView.getId();
        ConstraintSet resetConstraints = new ConstraintSet();
        resetConstraints.clone(constraintLayout2);
        resetConstraints.clear(id);
        resetConstraints.connect(id, 6, 0, 6);
        resetConstraints.connect(id, 7, 0, 7);
        resetConstraints.getConstraint(id).layout.horizontalBias = 0.0f;
        resetConstraints.applyTo(constraintLayout2);
    }

    /**
     * Hook for subclasses to reserve extra pixels; the value is subtracted from maxTextWidth.
     */
    public int getExtraWidth() {
        return 0;
    }

    /** Subclasses that keep their info text over the broken-file message return true. */
    public boolean keepsInfoText() {
        return false;
    }

    /**
     * Returns text only for a cacheable video that is not broken; a broken item shows the icon
     * alone. A null argument throws.
     */
    public String getTagText(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            if (!ItemHolder2.isBroken(mediaWrapper) && mediaWrapper.isCacheableVideo()) {
                return getContext().getString(R.string.mv);
            }
            return null;
        }
        Intrinsics.throwParameterIsNullNPE("media");
        throw null;
    }

    /**
     * True for cacheable videos or broken items, and only then does bind build and show tags. A
     * null argument throws.
     */
    public boolean hasTag(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            boolean isCacheableVideo = mediaWrapper.isCacheableVideo();
            boolean broken = ItemHolder2.isBroken(mediaWrapper);
            if (isCacheableVideo || broken) {
                return true;
            }
            return false;
        }
        Intrinsics.throwParameterIsNullNPE("mediaWrapper");
        throw null;
    }
}
