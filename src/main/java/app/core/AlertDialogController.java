package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * State of an alert dialog's three buttons: each button's view and the message that its click
 * sends. The handler's message 1 dismisses the dialog.
 */
public final class AlertDialogController {
    public Object dialog;
    public Handler handler;
    public View firstButton;
    public Message firstButtonMessage;
    public View secondButton;
    public Message secondButtonMessage;
    public View thirdButton;
    public Message thirdButtonMessage;
}
