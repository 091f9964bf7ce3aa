package app.core;

import android.view.ViewGroup;

/** The size and horizontal padding of a view in one of its states, and layout params of that size. */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
