package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.other.scan.HiddenFileListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * kind selects the update: 0 and 1 take the rows, 2 takes a SelectState, 3 takes where the last
 * search query came from.
 */
public final class HiddenListHandler extends Lambda<Object> implements OneArgFunction {
    public final HiddenFileListFragment fragment;
    public final int kind;

    public HiddenListHandler(HiddenFileListFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        HiddenFileListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
            case 1: {
                List list = (List) value;
                MediaListAdapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    adapter.submitList(list);
                }
                boolean isEmpty = list == null || list.isEmpty();
                // An empty list shows the empty view; the stub is inflated on first use.
                fragment.getBinding().recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    if (!fragment.getBinding().contentView.isInflated()) {
                        fragment.getBinding().contentView.getViewStub().inflate();
                    } else {
                        fragment.getBinding().contentView.getRoot().setVisibility(View.VISIBLE);
                    }
                } else if (fragment.getBinding().contentView.isInflated()) {
                    fragment.getBinding().contentView.getRoot().setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                SelectState state = (SelectState) value;
                // The action button works only while at least one song is checked.
                LPButton button = fragment.getBinding().actionButton;
                button.setEnabled(state.selectCount > 0);
                if (state.notifyAll) {
                    MediaListAdapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
                break;
            }
            default:
                // The query's origin changes nothing on screen.
                break;
        }
        return Unit.INSTANCE;
    }
}
