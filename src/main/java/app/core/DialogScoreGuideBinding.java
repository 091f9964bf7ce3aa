/*
 * Data-binding base for the dialog_score_guide layout, holding references to its feedback
 * container, edit box, cover, icon, list, action button and rating stars. The click listener and
 * view model are layout variables whose setters are abstract, so the layout-specific generated
 * subclass decides how new values reach the views. bind turns an already inflated root view of
 * this layout into a binding.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.EditTextWithScrollView;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.RateStarsView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class DialogScoreGuideBinding extends ViewDataBinding {
    /**
     * Layout variable fields, read by the generated subclass when it evaluates bound expressions.
     */
    public View.OnClickListener clickListener;
    public ScoreGuideViewModel viewModel;
    public final LinearLayout contentFeedback;
    public final EditTextWithScrollView contentEdit;
    public final LPImageView cover;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final RoundTextView actionButton;
    public final RateStarsView ratingStars;

    public DialogScoreGuideBinding(Object obj, View root, LinearLayout contentFeedback, EditTextWithScrollView contentEdit, LPImageView cover, ImageView icon, RecyclerView recyclerView, RoundTextView actionButton, RateStarsView ratingStars) {
        super(obj, root, 1);
        this.contentFeedback = contentFeedback;
        this.contentEdit = contentEdit;
        this.cover = cover;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.ratingStars = ratingStars;
    }

    /**
     * Abstract so the generated subclass can store the listener and refresh the views that use it.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(ScoreGuideViewModel viewModel);

    public static DialogScoreGuideBinding bind(View view) {
        // The null first argument leaves the binding component to the default, and the layout id
        // ties the lookup to dialog_score_guide.
        return (DialogScoreGuideBinding) ViewDataBinding.bind(null, view, R.layout.dialog_score_guide);
    }
}
