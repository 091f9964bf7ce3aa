package app.core;

import android.graphics.Typeface;

import app.core.c30;
import app.core.sr6;
import app.core.t90;
import app.core.u90;

/**
 * Passes a font result to the owning t90 unless it has been cancelled.
 */
public final class DelayedTypefaceCallback extends sr6 {

    public final c30 owner;
    /**
     * Once true, both callbacks return without touching the owner.
     */
    public boolean cancelled = false;

    public final Typeface typeface;

    public DelayedTypefaceCallback(t90 boundValue, Typeface typeface) {
        this.typeface = typeface;
        this.owner = boundValue;
    }

    @Override
    public final void c(int i) {
        if (this.cancelled) {
            return;
        }
        t90 applyFont = (t90) this.owner;
        int index = applyFont.a;
        Typeface typeface = this.typeface;
        u90 helper = applyFont.b;
        // Index 0 applies through u and any other index through A; o(false) runs only if that call
        // returns true.
        switch (index) {
            case 0:
                if (helper.u(typeface)) {
                    helper.o(false);
                    break;
                }
                break;
            default:
                if (helper.A(typeface)) {
                    helper.o(false);
                    break;
                }
                break;
        }
    }

    @Override
    public final void d(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        t90 applyFont = (t90) this.owner;
        int index = applyFont.a;
        u90 helper = applyFont.b;
        switch (index) {
            case 0:
                if (helper.u(typeface)) {
                    helper.o(false);
                    return;
                }
                return;
            default:
                if (helper.A(typeface)) {
                    helper.o(false);
                    return;
                }
                return;
        }
    }
}
