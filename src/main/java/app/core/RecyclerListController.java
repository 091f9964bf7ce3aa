/*
 * Shows a vertical list in a popup or sheet, while subclasses supply the rows through createItems
 * and createItemView. setupRecycler builds the adapter from those items and attaches it to
 * recyclerView. recyclerView and dismissListener are set from outside, and a null value for either
 * is skipped without error.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public abstract class RecyclerListController {
    public final Activity activity;
    public ArtistAdapter adapter;
    public RecyclerView recyclerView;
    /** Set by whatever shows this list (a popup or a sheet): closes it, animated when true. */
    public Function1<Boolean, Unit> dismissListener;

    /**
     * Throws a NullPointerException for a null activity, which is then used for the layout manager
     * and the adapter.
     */
    public RecyclerListController(Activity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNullNPE("activity");
            throw null;
        }
        this.activity = activity;
    }

    public abstract View createItemView(LayoutInflater inflater, boolean attachToRoot);

    public abstract ArrayList createItems();

    /**
     * Does nothing when no dismiss listener has been set.
     */
    public void dismiss(boolean animate) {
        Function1<Boolean, Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(animate);
        }
    }

    /**
     * recyclerView should be assigned before this is called; without it, the adapter is still
     * built and stored but not attached. Each call builds a new adapter from a fresh createItems
     * list.
     */
    public void setupRecycler() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        }
        ArrayList list = this.createItems();
        Activity activity = this.activity;
        ArtistAdapter adapter = new ArtistAdapter(activity, list);
        RecyclerView recyclerView1 = this.recyclerView;

        this.adapter = adapter;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // A null item animator turns off the add, remove and change animations for this list.
            recyclerView2.setItemAnimator(null);
        }
    }
}
