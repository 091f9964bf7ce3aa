package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The play queue panel of the video player: the queue's videos in a list, the playing one marked.
 * Variant 1 is the landscape panel and 0 the portrait one.
 */
public final class ClickQueueMenu extends AbstractPlayListPopup {

    public ClickQueueMenu(AppCompatActivity activity, int variant) {
        super(activity, variant == 1);
    }

    @Override
    public void initView(AppCompatActivity activity) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.contentView = recyclerView;
        getValue().secondary = recyclerView;
    }
}
