/*
 * LayoutInflater that resolves unqualified view tag names by trying the android.widget.,
 * android.webkit. and android.app. prefixes in that order, then falling back to the base class.
 * cloneInContext returns a new instance of this class, so inflaters cloned for other contexts keep
 * the same lookup.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;


public final class PrefixedLayoutInflater extends LayoutInflater {
    public static final String[] PREFIXES = new String[]{"android.widget.", "android.webkit.", "android.app."};

    public PrefixedLayoutInflater(Context context) {
        super(context);
        // The null check can only run after super(context) has already received the value.
        if (context != null) {
            return;
        }
        Intrinsics.throwParameterIsNullNPE("context");
        throw null;
    }

    @Override
    public final LayoutInflater cloneInContext(Context context) {
        if (context != null) {
            return new PrefixedLayoutInflater(context);
        }
        Intrinsics.throwParameterIsNullNPE("newContext");
        throw null;
    }

    @Override
    public final View onCreateView(String name, AttributeSet attributeSet) throws ClassNotFoundException {
        String[] prefixes = PREFIXES;
        int length = prefixes.length;
        for (int i = 0; i < length; i++) {
            String prefix = prefixes[i];
            // A ClassNotFoundException moves on to the next prefix. For example, "WebView" is not
            // found under android.widget., so the second prefix builds android.webkit.WebView.
            try {
                View view = createView(name, prefix, attributeSet);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        // The base implementation tries the android.view. prefix, which covers tags none of the
        // three prefixes matched.
        View view = super.onCreateView(name, attributeSet);
        Intrinsics.checkNotNullExpressionValue(view, "onCreateView(...)");
        return view;
    }
}
