/*
 * Holds a list row that shows a load state instead of card content: view type 0 is the error row,
 * whose failed-load view gets a click handler built with the holder's fragment, and every other
 * type is a progress row. bindCard binds nothing, and bindView does the work.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class LoadStateHolder extends BaseCardHolder {
    public static final int VIEW_TYPE_ERROR = 0;
    /**
     * Fixed at construction; VIEW_TYPE_ERROR (0) selects the error branch of bindView, and any
     * other value the progress branch.
     */
    public final int viewType;

    public LoadStateHolder(RxFragment fragment, View rootView, CardClickListener cardClickListener, int viewType) {
        super(fragment, rootView, cardClickListener);
        this.viewType = viewType;
    }

    @Override
    public final void bindCard(Card card) {
    }

    @Override
    public final void bindView(int position, View view) {
        switch (this.viewType) {
            case 0:
                View loadFailedView = view.findViewById(R.id.load_failed_view);
                if (loadFailedView != null) {
                    loadFailedView.setOnClickListener(new ClickDispatcher4(3, getFragment()));
                    return;
                }
                return;
            default:
                // A progress row only checks that the context and progress bar exist; if either is
                // missing it throws through throwNullArgument, otherwise nothing changes.
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                if (getContext() == null) {
                    RuntimeHelpers.throwNullArgument("context");
                    throw null;
                } else if (progressBar != null) {
                    return;
                } else {
                    RuntimeHelpers.throwNullArgument("progressBar");
                    throw null;
                }
        }
    }
}
