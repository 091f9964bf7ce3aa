package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The option panel below the video in portrait. */
public final class PopupPresenterDefault extends OptionPopupPresenter {
    public PopupPresenterDefault(AppCompatActivity activity, OptionPanel panel) {
        super(activity, panel, false);
    }
}
