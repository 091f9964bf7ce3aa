package app.core;

import android.view.View;

/**
 * Clicks on the gesture overlay. Kind 0, a tap on the overlay, hides it; kind 1, a tap on the
 * hold-to-speed hint, also hides the hint and puts the hold speed back to normal.
 */
public final class GestureListener implements View.OnClickListener {
    public final GestureOverlayController controller;
    public final int kind;

    public GestureListener(GestureOverlayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GestureOverlayController controller = this.controller;
        if (kind == 1) {
            controller.binding.layoutSpeed.setVisibility(View.GONE);
            controller.currentLevel = 1.0f;
        }
        controller.setVisible(false);
    }
}
