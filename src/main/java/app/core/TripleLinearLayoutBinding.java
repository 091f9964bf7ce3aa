/*
 * Abstract data-binding class for a layout with three LPLinearLayout views. It holds those views,
 * three click listeners and a selected flag for the concrete binding to use. It passes 0 to
 * ViewDataBinding as the local field count.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;

public abstract class TripleLinearLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final LPLinearLayout layoutFirst;
    public final LPLinearLayout layoutSecond;
    public final LPLinearLayout layoutThird;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public View.OnClickListener thirdClickListener;
    /**
     * Boxed so it can be null, meaning not yet set.
     */
    public Boolean selected;

    public abstract void setOnClickHandler(View.OnClickListener listener);

    public abstract void setClickListener(MultipleVideoClickListener listener);

    public TripleLinearLayoutBinding(Object bindingComponent, View view, LPLinearLayout first, LPLinearLayout second, LPLinearLayout third) {
        super(bindingComponent, view, 0);
        this.layoutFirst = first;
        this.layoutSecond = second;
        this.layoutThird = third;
    }
}
