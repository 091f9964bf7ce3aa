/*
 * Updates a multi-select fragment from one of two inputs chosen by position. With 0 it receives a
 * list of items: it shows or hides the list and the operation stub, submits the list to the
 * adapter and restores the scroll position. With any other position it receives a SelectState: it
 * posts a DispatchRunnable to the list, sets the toolbar title from the selection count and
 * enables buttons from the check state.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MultipleSelectCallback extends Lambda<Object> implements OneArgFunction {
    public final int position;
    public final AbsMultipleOperationFragment fragment;

    public MultipleSelectCallback(AbsMultipleOperationFragment fragment, int position) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        AbsMultipleOperationFragment fragment = this.fragment;
        switch (this.position) {
            case 0:
                List list = (List) p0;
                boolean isEmpty = list.isEmpty();
                // 0 and 8 are View.VISIBLE and View.GONE, so an empty list hides both the list and
                // the operation stub.
                fragment.getList().setVisibility(!isEmpty ? 0 : 8);
                View view = fragment.getViewStubOperation();
                // viewStubOperation must be set before this runs, or Intrinsics throws here.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewStubOperation");
                    throw null;
                }
                view.setVisibility(!isEmpty ? 0 : 8);
                MediaListAdapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    adapter.submitList(list);
                }
                RecyclerView recyclerView = fragment.getList();
                int firstVisible = fragment.getFirstVisible();
                // A negative firstVisible skips the scroll. Only a LinearLayoutManager is
                // scrolled, to that position with a 1 px offset from the top.
                if (firstVisible >= 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    LinearLayoutManager linearLayoutManager = null;
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager) layoutManager;
                    }
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(firstVisible, 1);
                    }
                }
                return unit;
            default:
                SelectState selectState = (SelectState) p0;
                // Posting defers the DispatchRunnable to a later pass on the list's thread instead
                // of running it inside this call.
                fragment.getList().post(new DispatchRunnable(7, fragment, selectState));
                Toolbar toolbar = fragment.getToolbar();
                int selectCount = selectState.selectCount;
                String str = null;
                Context context = fragment.getContext();
                // Without a context or resources the title is an empty string. Otherwise it is the
                // hint formatted with the count, for example 3.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        str = resources.getString(R.string.multiple_select_hint, Integer.valueOf(selectCount));
                    }
                    if (str == null) {
                        str = "";
                    }
                } else {
                    str = "";
                }
                toolbar.setTitle(str);
                fragment.updateButtonsEnabled(selectState.checkState);
                return unit;
        }
    }
}
