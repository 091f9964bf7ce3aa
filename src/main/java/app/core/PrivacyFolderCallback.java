/*
 * One-argument callback for PrivacyFolderFragment, with the type field picking the job. Type 0
 * takes a new item list: it hides the loading view, submits the list to the fragment's adapter,
 * then asks the adapter to rebind rows. With a LinearLayoutManager it rebinds every visible row;
 * otherwise it rebinds only the row holding the current video. Type 0 throws if the fragment's
 * binding or adapter is unset. Any other type takes a number and reloads the fragment's view model
 * when that number is positive. Every path returns Unit.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PrivacyFolderCallback extends Lambda<Object> implements OneArgFunction {
    /**
     * 0 selects the list path; any other value selects the reload path.
     */
    public final int type;
    public final PrivacyFolderFragment fragment;

    public PrivacyFolderCallback(PrivacyFolderFragment privacyFolderFragment, int i) {
        // super(1) gives this lambda an arity of one argument.
        super(1);
        this.type = i;
        this.fragment = privacyFolderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        PrivacyFolderFragment privacyFolderFragment = this.fragment;
        switch (i) {
            case 0:
                // The argument is assumed to be a List whose items are ItemData, as the fallback
                // search below reads them.
                List list = (List) obj;
                AbstractPlaylistBinding abstractPlaylistBinding = privacyFolderFragment.binding;
                if (abstractPlaylistBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = abstractPlaylistBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "loading");
                // 8 is View.GONE, which hides the loading view once data has arrived.
                view.setVisibility(8);
                FilterAdapter filterAdapter = privacyFolderFragment.adapter;
                if (filterAdapter != null) {
                    filterAdapter.submitList(list);
                    AbstractPlaylistBinding abstractPlaylistBinding2 = privacyFolderFragment.binding;
                    if (abstractPlaylistBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = abstractPlaylistBinding2.recyclerView.getLayoutManager();
                    // Any other layout manager, or none, falls through to the current-video branch
                    // below.
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        int f1 = linearLayoutManager.findFirstVisibleItemPosition();
                        int g1 = linearLayoutManager.findLastVisibleItemPosition();
                        // A single visible row is refreshed with notifyItemChanged instead of a
                        // range.
                        if (f1 == g1) {
                            androidx.recyclerview.widget.RecyclerView.Adapter hVar2 = privacyFolderFragment.adapter;
                            if (hVar2 != null) {
                                hVar2.notifyItemChanged(f1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            androidx.recyclerview.widget.RecyclerView.Adapter hVar3 = privacyFolderFragment.adapter;
                            // For example, first visible 3 and last visible 7 gives
                            // notifyItemRangeChanged(3, 5).
                            if (hVar3 != null) {
                                // second argument is the number of items from f1 to g1
                                hVar3.notifyItemRangeChanged(f1, g1 - f1 + 1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    } else {
                        // Without a LinearLayoutManager, only the row of the current media is
                        // refreshed, and only when that media is a video.
                        MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                        if (currentMedia != null && currentMedia.isVideo()) {
                            // Finds the index of the first item whose data equals the current
                            // media. Data that is not a MediaWrapper compares as null and never
                            // matches. For example, a match at the third item gives 2.
                            Iterator it = list.iterator();
                            int i2 = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    i2 = -1;
                                    break;
                                }
                                Object next = it.next();
                                Object obj2 = ((ItemData) next).data;
                                if (Intrinsics.areEqual(obj2 instanceof MediaWrapper ? (MediaWrapper) obj2 : null, currentMedia)) {
                                    break;
                                }
                                i2++;
                            }
                            // -1 means no item matched, so nothing is refreshed.
                            if (i2 < 0) {
                                return unit;
                            }
                            FilterAdapter filterAdapter2 = privacyFolderFragment.adapter;
                            if (filterAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The index comes from the submitted list, so it is checked against
                            // the adapter's item count, and an out-of-range index is skipped.
                            if (i2 >= filterAdapter2.getItemCount()) {
                                return unit;
                            }
                            androidx.recyclerview.widget.RecyclerView.Adapter hVar4 = privacyFolderFragment.adapter;
                            if (hVar4 != null) {
                                hVar4.notifyItemChanged(i2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;
            default:
                // The argument must be a Number. Zero and negative values reload nothing.
                if (((Number) obj).intValue() > 0) {
                    int i3 = PrivacyFolderFragment.DEFAULT_FLAG;
                    privacyFolderFragment.getViewModel().reload();
                    break;
                }
                break;
        }
        return unit;
    }
}
