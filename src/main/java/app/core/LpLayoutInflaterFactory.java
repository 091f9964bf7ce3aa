/*
 * A LayoutInflater.Factory2 that swaps four layout tags for the app's LP widget subclasses and
 * returns null for every other tag, so inflation falls back to the default handling. Both
 * overloads reject null names, contexts and attributes, and the parentless overload delegates with
 * a null parent.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPFrameLayout;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;

public final class LpLayoutInflaterFactory implements LayoutInflater.Factory2 {
    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
            throw null;
        }
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.throwParameterIsNullNPE("attrs");
            throw null;
        }
        // Tags are matched as exact strings: the androidx widgets by full class name and
        // LinearLayout and FrameLayout by short tag. A fully qualified
        // "android.widget.LinearLayout" would therefore fall through to null.
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new LPConstraintLayout(context, attrs);
            case "androidx.appcompat.widget.Toolbar":
                return new LPToolbar(context, attrs);
            case "LinearLayout":
                return new LPLinearLayout(context, attrs);
            case "FrameLayout":
                return new LPFrameLayout(context, attrs);
            default:
                return null;
        }
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
            throw null;
        }
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.throwParameterIsNullNPE("attrs");
            throw null;
        }
        // The parent is not used in choosing a view, so null is passed.
        return onCreateView(null, name, context, attrs);
    }
}
