package app.core;

import android.widget.CompoundButton;

/**
 * Kind 0: the recommendation card's switch shows or hides the recommendations and stores the
 * choice.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((RecommendPlaylistCard) this.target).setRecommendVisible(isChecked);
                return;
            default:
                return;
        }
    }
}
