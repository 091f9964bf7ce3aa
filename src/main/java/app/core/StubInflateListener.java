package app.core;

import android.view.View;
import android.view.ViewStub;

/** Shows the view that a stub inflates in its place; owner is the object that set it, if any. */
public final class StubInflateListener implements ViewStub.OnInflateListener {
    public final Object owner;

    public StubInflateListener() {
        this(null);
    }

    public StubInflateListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        inflated.setVisibility(View.VISIBLE);
    }
}
