package app.core;

import android.view.View;
import android.widget.TextView;

/** The small counter beside a menu icon: the number when above zero, hidden otherwise. */
public final class MessageCountBadge {
    private MessageCountBadge() {
    }

    public static void update(TextView badge, Object count) {
        if (badge == null) {
            return;
        }
        int value = count instanceof Integer ? (Integer) count : 0;
        if (value > 0) {
            badge.setText(String.valueOf(value));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
