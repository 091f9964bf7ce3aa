/*
 * Exposes a layout's children, their start and end positions, and its bounds inside the padding.
 */
package app.core;

import android.view.View;

public interface ViewLayoutHelper {

    int getViewStart(View view);

    int getEndAfterPadding();

    int getStartAfterPadding();

    View getChildAt(int index);

    int getViewEnd(View view);
}
