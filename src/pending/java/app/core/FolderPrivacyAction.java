package app.core;

import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;

public final class FolderPrivacyAction extends LambdaBase implements Function0 {
    public final int index;
    public final SafePrivacyFolderFragment fragment;

    public FolderPrivacyAction(SafePrivacyFolderFragment safePrivacyFolderFragment, int index) {
        this.index = index;
        this.fragment = safePrivacyFolderFragment;
        super(0);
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
