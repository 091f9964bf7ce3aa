/*
 * Shows feedback issue items in a RecyclerView and reads back what the user entered.
 * getItemViewType picks a select row or an input row from whether an item has options, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the title and the
 * current value into that holder. All of these read the public issues list, and getSelectedItems
 * collects the non-blank values from it.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssueItem;

import java.util.ArrayList;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FeedbackIssueAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0 and binding does nothing.
     */
    public List issues;

    @Override
    public final int getItemCount() {
        List list = this.issues;
        return list != null ? list.size() : 0;
    }

    /**
     * The values that the user has typed or picked, in item order; null while there are no issues.
     */
    public final List getSelectedItems() {
        List list = this.issues;
        if (list == null) {
            return null;
        }
        ArrayList selected = new ArrayList();
        for (Object item : list) {
            String value = ((FeedbackConfigIssueItem) item).getOptionValue();
            // TextUtils.isEmpty drops both null and empty values, so the result can be shorter
            // than the list: three items with one left blank give two values.
            if (!TextUtils.isEmpty(value)) {
                selected.add(value);
            }
        }
        return selected;
    }

    // Items with options use the select layout (type 1), the rest the input layout (type 0).
    @Override
    public final int getItemViewType(int position) {
        FeedbackConfigIssueItem item;
        List list = this.issues;
        if (list != null) {
            // getOrNull yields null for a position outside the list, which falls through to the
            // input type 0.
            item = (FeedbackConfigIssueItem)CollectionHelpers.getOrNull(position, list);
        } else {
            item = null;
        }
        return (item == null || item.getOptions() == null || item.getOptions().length == 0) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            NullChecks.throwParameterIsNull("holder");
            throw null;
        }

        // The cast holds because RecyclerView only passes holders made by onCreateViewHolder,
        // which builds OptionViewHolder or InputViewHolder.
        IssueViewHolder viewHolder = (IssueViewHolder)holder;
        List list = this.issues;
        if(list != null) {
            FeedbackConfigIssueItem item = (FeedbackConfigIssueItem)CollectionHelpers.getOrNull(position, list);
            if(item != null) {
                TextView title = viewHolder.getTitle();
                // A null title leaves the text null; otherwise the label is built with red as its
                // color and with the item's required flag.
                title.setText((item.getTitle() == null ? null : MediaUtils.buildFieldLabel(item.getTitle(), Color.RED, item.getRequired(), true)));

                viewHolder.setItemData(item);
                if(viewHolder instanceof InputViewHolder) {
                    ((InputViewHolder) viewHolder).getInput().setText(item.getOptionValue());
                }
                else if(viewHolder instanceof OptionViewHolder) {
                    ((OptionViewHolder) viewHolder).getOption().setText(item.getOptionValue());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView;

        if(parent == null) {
            NullChecks.throwParameterIsNull("parent");
            throw null;
        }

        IssueViewHolder holder;
        // Type 1 matches the select case in getItemViewType; every other value gets the input
        // layout.
        if(viewType == 1) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            NullChecks.checkNotNullExpressionValue(inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_issue_select, parent, false), "inflate(...)");
            holder = new OptionViewHolder(inflatedView);
        }
        else {
            NullChecks.checkNotNullExpressionValue(inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_issue_input, parent, false), "inflate(...)");
            holder = new InputViewHolder(inflatedView);
        }
        return holder;
    }
}
