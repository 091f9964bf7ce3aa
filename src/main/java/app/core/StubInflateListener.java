package app.core;

import android.view.View;
import android.view.ViewStub;

/** Shows the view that a stub inflates in its place. */
public final class StubInflateListener implements ViewStub.OnInflateListener {
    public StubInflateListener() {
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        inflated.setVisibility(View.VISIBLE);
    }
}
