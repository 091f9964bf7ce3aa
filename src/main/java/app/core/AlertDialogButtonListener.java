/*
 * Sends the message stored for whichever of the three dialog buttons was clicked, then posts
 * message code 1 with the dialog to the controller's handler. Message.obtain makes a copy, so each
 * stored message stays reusable for later clicks.
 */
package app.core;

import android.os.Message;
import android.view.View;

public final class AlertDialogButtonListener implements View.OnClickListener {
    public final AlertDialogController dialog;

    public AlertDialogButtonListener(AlertDialogController controller) {
        this.dialog = controller;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogController controller = this.dialog;
        Message message = null;
        if (view == controller.firstButton && controller.firstButtonMessage != null) {
            message = Message.obtain(controller.firstButtonMessage);
        } else if (view == controller.secondButton && controller.secondButtonMessage != null) {
            message = Message.obtain(controller.secondButtonMessage);
        } else if (view == controller.thirdButton && controller.thirdButtonMessage != null) {
            message = Message.obtain(controller.thirdButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        // Runs on every click, even from an unknown view or a button with no message, and is
        // queued after any button message.
        controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
    }
}
