package app.core;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Deletes the selected media of a multiple-operation screen (kind 2). The result goes to
 * ReportingCallback, which reports it, drops the deleted rows and leaves the screen.
 */
public final class DeleteMediaTask implements Runnable {
    public final MultipleOperationFragment fragment;
    public final List medias;
    public final String source;
    public final FragmentActivity activity;
    public final int kind;

    public DeleteMediaTask(MultipleOperationFragment fragment, List medias, String source, FragmentActivity activity, int kind) {
        this.fragment = fragment;
        this.medias = medias;
        this.source = source;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaRepository.lock.getSharedComponent()
                .deleteMediaList(medias, new ReportingCallback(activity, fragment, source, medias), false);
    }
}
