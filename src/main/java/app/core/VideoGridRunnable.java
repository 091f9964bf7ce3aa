/*
 * Holds a fragment and a kind, and acts directly on that fragment's views and state when run.
 * Every branch first checks the fragment reference and throws through RuntimeChecks if it is null.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkvideo.feature.migrate.MigrateGuideDialog;

import java.util.Calendar;

/**
 * Runs one of three actions on a video grid fragment, chosen by kind: 0 shows the loading state, 1
 * reports the "videos" page, and any other value finishes loading.
 */
public final class VideoGridRunnable implements Runnable {

    public final int kind;
    public final VideoGridFragment fragment;

    public VideoGridRunnable(VideoGridFragment videoGridFragment, int i) {
        this.kind = i;
        this.fragment = videoGridFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (this.fragment == null) {
                    int i = VideoGridFragment.DEFAULT_FLAGS;
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                ViewGroup viewGroup = this.fragment.recyclerView;
                // The progress bar and loading text are shown only when the grid is missing or has
                // no children yet. A grid that already has rows keeps its content on screen.
                if (viewGroup == null || viewGroup.getChildCount() == 0) {
                    View view2 = this.fragment.getProgressBar();
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    View view3 = this.fragment.getLoadingText();
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                }
                // The fragment's loading timeout task is cleared whether or not the loading views
                // were shown.
                this.fragment.setLoadingTimeoutTask(null);
                return;
            }
            case 1: {
                int i2 = VideoGridFragment.DEFAULT_FLAGS;
                if (this.fragment == null) {
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                FragmentActivity activity = this.fragment.getActivity();
                // Without an attached activity, no page report is sent.
                if (activity != null) {
                    Calendar calendar = MigrateGuideDialog.Companion.getLastShownDate();
                    ViewFinder2.reportPage(activity, "videos");
                    return;
                }
                return;
            }
            default: {
                if (this.fragment == null) {
                    int i3 = VideoGridFragment.DEFAULT_FLAGS;
                    RuntimeChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // When the fragment is marked loaded, the flag is reset and the adapter is fully
                // refreshed. If the adapter was never set, this throws through
                // throwUninitializedProperty.
                if (this.fragment.isLoaded()) {
                    this.fragment.setLoaded(false);
                    androidx.recyclerview.widget.RecyclerView.Adapter hVar = this.fragment.mVideoAdapter;
                    if (hVar != null) {
                        hVar.notifyDataSetChanged();
                    } else {
                        RuntimeChecks.throwUninitializedProperty("mVideoAdapter");
                        throw null;
                    }
                }
                // The ready flag is set every time this branch runs. Focus then moves to the grid
                // only if it exists.
                this.fragment.setReady(true);
                View view4 = this.fragment.recyclerView;
                if (view4 != null) {
                    view4.requestFocus();
                    return;
                }
                return;
            }
        }
    }
}
