package app.core;

import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;

/** Carries the feedback home page to which a category tap is reported. */
public final class CategorySelectListener {
    public final FeedbackHomeFragment fragment;

    public CategorySelectListener(FeedbackHomeFragment fragment) {
        this.fragment = fragment;
    }
}
