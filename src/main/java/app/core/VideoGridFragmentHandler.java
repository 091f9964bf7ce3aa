/*
 * One-argument function whose behavior is fixed by the index given at construction and that acts
 * on the VideoGridFragment it holds. Index 0 sorts the fragment's video adapter with a media list.
 * Index 1 configures the no-storage-permission view found inside a given view and returns it. Any
 * other index takes a map, passes its values to the fragment, and sets the recycler view's
 * vertical padding. Cases other than 1 return Unit. A null argument ends in a throw in each case.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;
import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class VideoGridFragmentHandler extends Lambda<Object> implements OneArgFunction {
    public final int index;
    public final VideoGridFragment fragment;

    public VideoGridFragmentHandler(VideoGridFragment fragment, int i) {
        super(1);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        int i = this.index;
        VideoGridFragment videoGridFragment = this.fragment;
        switch (i) {
            case 0:
                List<MediaWrapper> mediaWrappers = (List) p1;
                if (mediaWrappers == null) {
                    // Null input ends in a throw, either from the helper or from the throw null
                    // after it.
                    Intrinsics.throwParameterIsNullNPE("mediaWrappers");
                    throw null;
                }
                VideoGridAdapter videoGridAdapter = videoGridFragment.mVideoAdapter;
                if (videoGridAdapter != null) {
                    videoGridAdapter.sortItems(mediaWrappers);
                } else {
                    // The adapter field must be set before this runs; otherwise this branch throws
                    // instead of sorting.
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoAdapter");
                    throw null;
                }
                result = Unit.INSTANCE;
                break;
            case 1:
                View view = (View) p1;
                if (view == null) {
                    Intrinsics.throwParameterIsNullNPE("view");
                    throw null;
                }
                // Assumes the given view contains a noStoragePermissionView child; its title text
                // is set and then the title is hidden.
                NoStoragePermissionView noStoragePermissionView = (NoStoragePermissionView) view.findViewById(R.id.noStoragePermissionView);
                noStoragePermissionView.setTitleText(view.getContext().getString(R.string.allow_to_play_videos));
                noStoragePermissionView.setPositionSource(videoGridFragment.getPositionSource());
                noStoragePermissionView.hideTitle();
                // The authorize control is visible only when SystemUtils reports a version below
                // Android 11.
                noStoragePermissionView.setAuthorizeVisibility(!SystemUtils.isAtLeastAndroid11());
                noStoragePermissionView.invalidate();
                result = noStoragePermissionView;
                break;
            default:
                Map it = (Map) p1;
                if (it == null) {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
                int defaultFlags = VideoGridFragment.DEFAULT_FLAGS;
                // The fragment receives a list of the map's values in the map's iteration order.
                videoGridFragment.onDataUpdated(CollectionsKt.toList(it.values()));
                Context activity;
                Resources resources;
                int min;
                // Top and bottom spacing only while there is content and the fragment is attached
                if (!it.values().isEmpty() && (activity = videoGridFragment.getActivity()) != null
                        && (resources = activity.getResources()) != null) {
                    min = resources.getDimensionPixelSize(R.dimen.spacing_xsmall);
                } else {
                    min = 0;
                }
                IndexableRecyclerView indexableRecyclerView = videoGridFragment.recyclerView;
                // When recyclerView is null, the padding step is skipped.
                if (indexableRecyclerView != null) {
                    indexableRecyclerView.setPadding(0, min, 0, min);
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
