/*
 * Assigns transition names from two parallel lists: for each index below count, the view in
 * fromViews gets the name in fromNames, and the view in toViews gets the name in toNames.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class SharedElementNameRestorer implements Runnable
{
    public final int count;
    public final ArrayList fromViews;
    public final ArrayList fromNames;
    public final ArrayList toViews;
    public final ArrayList toNames;
    
    public SharedElementNameRestorer(final int count, final ArrayList fromViews, final ArrayList fromNames, final ArrayList toViews, final ArrayList toNames) {
        this.count = count;
        this.fromViews = fromViews;
        this.fromNames = fromNames;
        this.toViews = toViews;
        this.toNames = toNames;
    }
    
    @Override
    public final void run() {
        // All four lists need at least count entries, or get throws IndexOutOfBoundsException; a
        // count of 0 changes nothing.
        for (int i = 0; i < this.count; ++i) {
            ViewCompat.setTransitionName((View)this.fromViews.get(i), (String)this.fromNames.get(i));
            ViewCompat.setTransitionName((View)this.toViews.get(i), (String)this.toNames.get(i));
        }
    }
}
