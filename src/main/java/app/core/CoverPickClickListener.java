package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.imagecrop.CoverPickFragment;
import kotlin.jvm.functions.Function0;

public final class CoverPickClickListener implements View.OnClickListener {
    public final int kind;
    public final CoverPickFragment fragment;

    public CoverPickClickListener(CoverPickFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CoverPickFragment coverPickFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int i = CoverPickFragment.DEFAULT_VALUE;
                if (coverPickFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("");
                    throw null;
                }
                coverPickFragment.dismiss();
                Function0 function0 = coverPickFragment.getAlbumPicker();
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            default: {
                int i2 = CoverPickFragment.DEFAULT_VALUE;
                if (coverPickFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("");
                    throw null;
                }
                coverPickFragment.dismiss();
                Function0 function02 = coverPickFragment.getCameraPicker();
                if (function02 != null) {
                    function02.invoke();
                }
                return;
            }
        }
    }
}
