/*
 * Wraps the feedback form layout, whose root must be a NestedScrollView, and gives typed access to
 * its views. Each view is found by id once, in the private constructor, and stored in a final
 * field. The inflate methods inflate the layout, attach it to a parent only when asked, and then
 * hand the root to bind, which builds the binding.
 */
package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * View binding for fragment_feedback_form: the views that the code uses, looked up by id.
 */
public final class FragmentFeedbackFormBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final LinearLayout scrollView;
    public final TextView title;
    public final LinearLayout issuesContainer;
    public final TextView issuesTitle;
    public final RecyclerView issues;
    public final LinearLayout issueItemsContainer;
    public final RecyclerView issueItems;
    public final TextView detailTitle;
    public final TextView detailSubtitle;
    public final EditText comment;
    public final TextView fileSelectTitle;
    public final RecyclerView fileSelectItems;
    public final TextView emailTitle;
    public final TextView emailSubtitle;
    public final EditText email;
    public final Button submit;

    private FragmentFeedbackFormBinding(NestedScrollView rootView) {
        this.rootView = rootView;
        // Each lookup searches only the root's subtree. A view whose id is absent from the layout
        // leaves its field null.
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.title = rootView.findViewById(R.id.title);
        this.issuesContainer = rootView.findViewById(R.id.issues_container);
        this.issuesTitle = rootView.findViewById(R.id.issues_title);
        this.issues = rootView.findViewById(R.id.issues);
        this.issueItemsContainer = rootView.findViewById(R.id.issue_items_container);
        this.issueItems = rootView.findViewById(R.id.issue_items);
        this.detailTitle = rootView.findViewById(R.id.detail_title);
        this.detailSubtitle = rootView.findViewById(R.id.detail_subtitle);
        this.comment = rootView.findViewById(R.id.comment);
        this.fileSelectTitle = rootView.findViewById(R.id.file_select_title);
        this.fileSelectItems = rootView.findViewById(R.id.file_select_items);
        this.emailTitle = rootView.findViewById(R.id.email_title);
        this.emailSubtitle = rootView.findViewById(R.id.email_subtitle);
        this.email = rootView.findViewById(R.id.email);
        this.submit = rootView.findViewById(R.id.submit);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives the new view.
     */
    public static FragmentFeedbackFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params. It also makes inflate return
        // the layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedbackFormBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the view stays detached, so the caller must add getRoot to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    public static FragmentFeedbackFormBinding bind(View view) {
        // A view that is not a NestedScrollView fails this cast with a ClassCastException before
        // any lookup runs.
        return new FragmentFeedbackFormBinding((NestedScrollView) view);
    }
}
