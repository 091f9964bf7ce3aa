package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The option panel beside the video in landscape. */
public final class PopupPresenterCompact extends OptionPopupPresenter {
    public PopupPresenterCompact(AppCompatActivity activity, OptionPanel panel) {
        super(activity, panel, true);
    }
}
