package app.core;

import android.view.View;
import android.view.ViewStub;

import kotlin.jvm.functions.Function1;

/**
 * A view that is inflated from its stub the first time it is shown; style runs once on the new
 * view.
 */
public final class ViewStubHolder {
    public ViewStub stub;
    public Function1 style;
    public View view;

    public final void setVisible(boolean visible) {
        if (this.view == null) {
            if (!visible || this.stub == null) {
                return;
            }
            this.view = this.stub.inflate();
            if (this.style != null) {
                this.style.invoke(this.view);
            }
        }
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
