/*
 * Takes a selected file's path and a second string and, while the feedback fragment's activity is
 * alive, appends them as a FileSelectItem to the fragment's adapter and refreshes the list. When
 * the shared session holds a value, the dialog is then dismissed. A null path fails at once
 * through NullChecks, and so does an adapter that was never set. The call always returns Unit.
 */
package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.model.FileSelectItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FileSelectCallback extends Lambda implements TripleCallback {

    public final FeedbackHomeFragment fragment;

    public final FeedbackSession holder;

    public FileSelectCallback(FeedbackHomeFragment feedbackHomeFragment, FeedbackSession holder) {
        // Passes an arity of three to the Kotlin Lambda base, matching the three-argument invoke.
        super(3);
        this.fragment = feedbackHomeFragment;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (str == null) {
            NullChecks.parameterIsNull("filePath");
            throw null;
        }
        // Skips all UI work once the fragment is detached or its activity is finishing, so a late
        // callback never touches a closing screen.
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                FileSelectAdapter adapter = this.fragment.fileSelectAdapter;
                if (adapter == null) {
                    NullChecks.uninitializedProperty("fileSelectAdapter");
                    throw null;
                }
                adapter.items.add(new FileSelectItem(str, str2));
                adapter.notifyDataSetChanged();
                if (this.holder.value != null) {
                    DialogHolder.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
