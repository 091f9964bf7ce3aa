package app.core;

import com.tordevio.larkplayer.module.feedback.fragment.BaseFeedbackPage;

/**
 * The feedback page behind a file row: mode 0 for the feedback home page, any other mode for the
 * form page.
 */
public final class FileSelectTarget implements FileSelectListener {
    public final BaseFeedbackPage page;
    public final int mode;

    public FileSelectTarget(BaseFeedbackPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }
}
