/*
 * Zero-argument callback that opens the folder page of a SafePrivacyFolderFragment. It stores the
 * fragment and an index, and both levels of the nested switch select on that index. Every branch
 * makes the same showFolderPage call, so any index, including a negative one, opens the folder
 * page and returns Unit.
 */
package app.core;

import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FolderPrivacyAction extends Lambda implements Function0 {
    public final int index;
    public final SafePrivacyFolderFragment fragment;

    public FolderPrivacyAction(SafePrivacyFolderFragment safePrivacyFolderFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = safePrivacyFolderFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SafePrivacyFolderFragment fragment = this.fragment;
        int index = this.index;
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        SafePrivacyFolderFragment.showFolderPage(fragment);
                        break;
                    default:
                        SafePrivacyFolderFragment.showFolderPage(fragment);
                        break;
                }
                return unit;
            default:
                switch (index) {
                    case 0:
                        SafePrivacyFolderFragment.showFolderPage(fragment);
                        break;
                    default:
                        SafePrivacyFolderFragment.showFolderPage(fragment);
                        break;
                }
                return unit;
        }
    }
}
