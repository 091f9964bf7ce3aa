/*
 * Shows a popup by trying several implementations in order and keeping the first that succeeds.
 * isShowing dismisses any current popup, then builds each candidate type listed in candidateTypes
 * with the shared context, tag, title, type and extras, plus its own copy of the layout params.
 * The first candidate whose canAnchor and isShowing both return true becomes current. dismiss
 * forwards to that popup and clears it.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.List;

public final class PopupChooser implements PopupCallback {
    /**
     * The order sets priority: type 0 is tried before type 2. Type 1 is not listed, so its branch
     * below is never reached.
     */
    public static final List candidateTypes = AppHelper2.listOfElements(new Integer[]{0, 2});
    public PopupCallback current;
    public final Context context;
    public final Bundle extras;
    public final WindowManager.LayoutParams params;
    public final CharSequence title;
    public final String tag;
    public final int type;

    public PopupChooser(Context context, String tag, CharSequence title, int type, WindowManager.LayoutParams params, Bundle extras) {
        this.context = context;
        this.tag = tag;
        this.title = title;
        this.type = type;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final boolean canAnchor() {
        return true;
    }

    @Override
    public final void dismiss() {
        PopupCallback popupCallback = this.current;
        if (popupCallback != null) {
            popupCallback.dismiss();
        }
        this.current = null;
    }

    @Override
    public final boolean isShowing() {
        // isShowing here is the attempt to show a popup, so any popup already on screen is
        // dismissed first.
        PopupCallback previous = this.current;
        if (previous != null) {
            previous.dismiss();
        }
        for (Object entry : candidateTypes) {
            int candidateType = ((Number) entry).intValue();
            WindowManager.LayoutParams layoutParams = this.params;
            PopupCallback candidate = null;
            if (candidateType == 0) {
                Context context = this.context;
                String tag = this.tag;
                CharSequence title = this.title;
                int type = this.type;
                // Each candidate gets its own copy, so changes it makes don't reach params or the
                // other candidates.
                WindowManager.LayoutParams copy = new WindowManager.LayoutParams();
                copy.copyFrom(layoutParams);
                candidate = new GuideTipsWindow(context, tag, title, type, copy);
            } else if (candidateType != 1) {
                if (candidateType == 2) {
                    Context context = this.context;
                    String tag = this.tag;
                    CharSequence title = this.title;
                    int type = this.type;
                    WindowManager.LayoutParams copy = new WindowManager.LayoutParams();
                    copy.copyFrom(layoutParams);
                    Bundle bundle = this.extras;
                    candidate = new ExtrasPopup(context, tag, title, type, copy, bundle);
                }
            } else {
                Context context = this.context;
                String tag = this.tag;
                CharSequence title = this.title;
                int type = this.type;
                WindowManager.LayoutParams copy = new WindowManager.LayoutParams();
                copy.copyFrom(layoutParams);
                candidate = new WindowPopup(context, tag, title, type, copy);
            }
            // The && short-circuits, so a candidate that cannot anchor is never asked to show.
            if (candidate != null && candidate.canAnchor() && candidate.isShowing()) {
                this.current = candidate;
                return true;
            }
        }
        // None of the candidates showed a popup.
        return false;
    }
}
