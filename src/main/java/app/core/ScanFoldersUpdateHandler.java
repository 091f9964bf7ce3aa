/*
 * Runs one of three update paths of ScanFileFoldersFragment, chosen by a caseIndex fixed at
 * construction. Index 0 shows a folder list or the empty state, 1 refreshes the adapter at a
 * changed position, and any other index restarts the audio scan when given a map. Every path
 * returns Unit. Paths 0 and 1 need the fragment's adapter to be set, or they throw.
 */
package app.core;

import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersFragment;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScanFoldersUpdateHandler extends Lambda<Object> implements OneArgFunction {
    public final int caseIndex;
    public final ScanFileFoldersFragment fragment;

    public ScanFoldersUpdateHandler(ScanFileFoldersFragment scanFileFoldersFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = scanFileFoldersFragment;
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.caseIndex;
        ScanFileFoldersFragment scanFileFoldersFragment = this.fragment;
        switch (i2) {
            case 0: {
                List list = (List) obj;
                // A null or empty list only shows the empty view and leaves the adapter's current
                // list in place.
                if (list == null || list.isEmpty()) {
                    scanFileFoldersFragment.setEmptyVisible(true);
                } else {
                    scanFileFoldersFragment.setEmptyVisible(false);
                    MediaListAdapter adapter = scanFileFoldersFragment.adapter;
                    if (adapter == null) {
                        // An adapter that was never assigned throws
                        // UninitializedPropertyAccessException instead of returning quietly.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(list);
                }
                return unit;
            }
            case 1: {
                Integer num = (Integer) obj;
                // The value must be a non-null Integer; null throws here.
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                // A negative position refreshes every row. For example, -1 calls
                // notifyDataSetChanged, while 3 redraws only row 3 with payload 0.
                if (intValue < 0) {
                    MediaListAdapter adapter = scanFileFoldersFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    MediaListAdapter adapter = scanFileFoldersFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(intValue, 0);
                }
                return unit;
            }
            default: {
                // The map's contents are not read: any non-null map triggers scanAudioFiles, and
                // null throws.
                if (((Map) obj) != null) {
                    scanFileFoldersFragment.getViewModel().scanAudioFiles();
                    return unit;
                }
                Intrinsics.throwParameterIsNullNPE("");
                throw null;
            }
        }
    }
}
