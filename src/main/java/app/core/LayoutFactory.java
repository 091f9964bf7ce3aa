/*
 * Replaces four standard container and toolbar tags with matching app widget subclasses while
 * layouts are inflated, and passes every other tag to the activity's AppCompat delegate. The
 * three-argument onCreateView forwards to the four-argument one with a null parent, so both
 * inflater entry points end in the same switch and the same fallback.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPFrameLayout;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;

/**
 * Used as the inflater's Factory2; the activity supplies the fallback for tags this class does not
 * handle.
 */
public final class LayoutFactory implements LayoutInflater.Factory2 {
    /**
     * Only its AppCompat delegate is used, to create every view the switch leaves as null.
     */
    public final AppCompatActivity activity;

    public LayoutFactory(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    /**
     * A null name, context or attrs throws before any view is built. Tags must match exactly: a
     * plain "Toolbar" tag or a fully qualified "android.widget.FrameLayout" falls to the delegate.
     */
    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        View view2;
        if (str == null) {
            NullChecks.throwParameterIsNull("name");
            throw null;
        } else if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        } else if (attributeSet == null) {
            NullChecks.throwParameterIsNull("attrs");
            throw null;
        } else {
            // swap common containers for the app's own subclasses
            switch (str) {
                case "FrameLayout":
                    view2 = new LPFrameLayout(context, attributeSet);
                    break;
                case "LinearLayout":
                    view2 = new LPLinearLayout(context, attributeSet);
                    break;
                case "androidx.appcompat.widget.Toolbar":
                    view2 = new LPToolbar(context, attributeSet);
                    break;
                case "androidx.constraintlayout.widget.ConstraintLayout":
                    view2 = new LPConstraintLayout(context, attributeSet);
                    break;
                default:
                    view2 = null;
                    break;
            }
            // Because of this fallback, AppCompat's own widget substitution still applies to every
            // tag outside the four cases.
            return view2 == null ? this.activity.getDelegate().createView(view, str, context, attributeSet) : view2;
        }
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        if (str == null) {
            NullChecks.throwParameterIsNull("name");
            throw null;
        } else if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        } else if (attributeSet != null) {
            // The null parent means the four-argument path never sees a parent view for calls made
            // through this overload.
            return onCreateView(null, str, context, attributeSet);
        } else {
            NullChecks.throwParameterIsNull("attrs");
            throw null;
        }
    }
}
