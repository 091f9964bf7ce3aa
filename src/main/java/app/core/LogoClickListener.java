package app.core;

import android.view.View;

/**
 * Counts logo taps; once the required count is reached the count starts again and the logo
 * holder shows its details.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final int kind;
    public final LogoClickState state;

    public LogoClickListener(int kind, LogoClickState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        LogoClickState state = this.state;
        state.clickCount++;
        if (state.clickCount >= state.requiredClickCount) {
            state.clickCount = 0;
            if (state.logo != null) {
                state.logo.show();
            }
        }
    }
}
