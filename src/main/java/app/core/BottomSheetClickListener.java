package app.core;

import android.view.View;

import com.tordevio.v4.gui.fragment.BottomSheetFragment;

public final class BottomSheetClickListener implements View.OnClickListener
{
    public final BottomSheetFragment fragment;
    public final int mode;

    public BottomSheetClickListener(final BottomSheetFragment fragment, final int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Mode 0 calls edit on the provider, and every other mode calls onDestroy. Both call W on
        // the fragment first, and W still runs when the provider is null. A null fragment throws
        // NullPointerException naming this$0.
        switch (this.mode) {
            default: {
                if (this.fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                this.fragment.dismiss();
                final LifecycleCallbacks provider = this.fragment.getProvider();
                if (provider != null) {
                    provider.onDestroy();
                }
                return;
            }
            case 0: {
                if (this.fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                this.fragment.dismiss();
                final LifecycleCallbacks provider2 = this.fragment.getProvider();
                if (provider2 != null) {
                    provider2.edit();
                }
                return;
            }
        }
    }
}
