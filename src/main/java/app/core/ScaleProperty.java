package app.core;

import android.util.Property;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.CircleTimerView;
import com.tordevio.larkplayer.module.base.widget.SemiCircleView;

/**
 * An animatable float of a view: kind 1 the sweep angle of a {@link CircleTimerView}, kind 2 the
 * scale of a {@link SemiCircleView}.
 */
public final class ScaleProperty extends Property<View, Float> {
    public final View view;
    public final int kind;

    public ScaleProperty(View view, String name, int kind) {
        super(Float.class, name);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Float get(View object) {
        if (kind == 1) {
            return ((CircleTimerView) object).getCurrentSweepAngle();
        }
        return ((SemiCircleView) object).getCurrentScale();
    }

    @Override
    public void set(View object, Float value) {
        if (kind == 1) {
            ((CircleTimerView) object).setCurrentSweepAngle(value);
        } else {
            ((SemiCircleView) object).setCurrentScale(value);
        }
    }
}
