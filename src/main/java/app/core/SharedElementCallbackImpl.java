package app.core;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Exit shared-element callback of a video list: views that have left the window since the
 * transition was prepared are dropped, so the return transition does not animate a recycled row.
 */
public final class SharedElementCallbackImpl extends SharedElementCallback {
    public final FragmentActivity activity;

    public SharedElementCallbackImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        Iterator<Map.Entry<String, View>> iterator = sharedElements.entrySet().iterator();
        while (iterator.hasNext()) {
            View view = iterator.next().getValue();
            if (view == null || !view.isAttachedToWindow()) {
                iterator.remove();
            }
        }
    }
}
