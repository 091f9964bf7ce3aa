/*
 * Layout inflater that resolves unqualified view tags by trying the android.widget, android.webkit
 * and android.app packages in that order, then falls back to the default lookup.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PrefixedLayoutInflater2 extends LayoutInflater {
    public static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public PrefixedLayoutInflater2(Context context) {
        super(context);
    }

    @Override
    public final LayoutInflater cloneInContext(Context context) {
        return new PrefixedLayoutInflater2(context,0);
    }

    @Override
    public final View onCreateView(String str, AttributeSet attributeSet) throws ClassNotFoundException {
        // The first prefix that yields a view wins. A ClassNotFoundException just moves on to the
        // next prefix.
        for (String createView : PREFIXES) {
            try {
                View createView2 = createView(str, createView, attributeSet);
                if (createView2 != null) {
                    return createView2;
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        return super.onCreateView(str, attributeSet);
    }

    public PrefixedLayoutInflater2(Context context, int i) {
        super(context);
    }

}
