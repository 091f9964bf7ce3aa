/*
 * View binding for the fragment_media_drag_to_arrange layout. Each inflate overload inflates the
 * layout and passes the root to bind, which builds the binding; the constructor looks up the
 * toolbar, list, action button and view stub by id once and keeps them in fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** View binding of fragment_media_drag_to_arrange: the list whose rows are dragged into a new order. */
public final class FragmentMediaDragToArrangeBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final View actionButton;
    public final ViewStub viewStub;

    /**
     * Each view is looked up only here; an id the layout lacks leaves its field null, since
     * findViewById returns null.
     */
    private FragmentMediaDragToArrangeBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.actionButton = rootView.findViewById(R.id.action_button);
        // After the stub is inflated it leaves the view hierarchy, so this field then refers to a
        // detached view.
        this.viewStub = rootView.findViewById(R.id.view_stub);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentMediaDragToArrangeBinding inflate(LayoutInflater inflater) {
        // With no parent the root is not attached, and the layout params set on its root in the
        // XML are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentMediaDragToArrangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_media_drag_to_arrange, parent, attachToParent));
    }

    /**
     * Wraps a root view that was already inflated, without inflating again.
     */
    public static FragmentMediaDragToArrangeBinding bind(View rootView) {
        return new FragmentMediaDragToArrangeBinding(rootView);
    }
}
