/*
 * Observer callback for the hidden media fragment. Each new list goes to the fragment's adapter,
 * and then decides whether the list or the empty view is shown.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the rows of the hidden media list. An empty list hides the list and shows the empty
 * view, inflating its stub the first time.
 */
public final class HiddenListChangeHandler extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final HiddenMediasFragment fragment;

    public HiddenListChangeHandler(int kind, HiddenMediasFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        HiddenMediasFragment fragment = this.fragment;
        MediaListAdapter adapter = fragment.getAdapter();
        // With no adapter yet, only the visibility below is updated.
        if (adapter != null) {
            adapter.submitList(list);
        }
        ScanSettingsBindingBase binding = fragment.binding;
        // A null list is treated the same as one with no rows.
        boolean isEmpty = list == null || list.isEmpty();
        binding.list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            // Inflating shows the stub's content the first time; later empty lists only make the
            // inflated root visible again, and a non-empty list can hide it only once it exists.
            if (!binding.emptyView.isInflated()) {
                binding.emptyView.getViewStub().inflate();
            } else {
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            }
        } else if (binding.emptyView.isInflated()) {
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
