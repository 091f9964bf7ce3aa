/*
 * Wraps one of two deferred actions in a no-argument function, chosen by the kind each constructor
 * fixes. Kind 0 deletes a media item's URI through the shared playlist source, passing a
 * DeletePermanentlyAction that carries the original arguments. Kind 1 builds a LocalSearchFragment
 * whose argument bundle holds the query, search origin, query origin and index. The generic
 * primary, secondary and dialogArg fields change meaning with kind, so the constructor used
 * decides how invoke later casts them.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.gui.dialogs.DeletePermanentlyDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LocalSearchLauncher extends Lambda implements Function0, NoArgFunction {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final int index;
    public final String query;
    public final Object dialogArg;

    /**
     * Kind 0: primary holds the MediaWrapper, secondary the two-argument callback, and dialogArg
     * the dialog.
     */
    public LocalSearchLauncher(int index, DeletePermanentlyDialog dialog, MediaWrapper wrapper, String query, kotlin.jvm.functions.Function2 callback) {
        super(0);
        this.kind = 0;
        this.primary = wrapper;
        this.secondary = callback;
        this.index = index;
        this.query = query;
        this.dialogArg = dialog;
    }

    /**
     * Kind 1: primary holds the search origin, secondary the query origin, and dialogArg the
     * source string later set on the fragment.
     */
    public LocalSearchLauncher(String query, String primary, String secondary, String dialogArg, int index) {
        super(0);
        this.kind = 1;
        this.query = query;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.dialogArg = dialogArg;
    }

    @Override
    public final Object invoke() {
        Object dialogValue = this.dialogArg;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (this.kind) {
            case 0:
                MediaRepository repository = VideoUtils.mediaDeleteHelper;
                MediaWrapper wrapper = (MediaWrapper) primaryValue;
                // The URI is resolved before the delete call, and the action still receives the
                // wrapper itself, not the URI.
                Uri uri = wrapper.getOrLoadUri();
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) secondaryValue;
                int index = this.index;
                String query = this.query;
                DeletePermanentlyDialog dialog = (DeletePermanentlyDialog) dialogValue;
                DeletePermanentlyAction action =
                        new DeletePermanentlyAction(index, dialog, wrapper, query, callback);
                // Returns Unit as soon as deleteByUri is called, so any result reaches callers
                // through the action, not through this return value.
                repository.playlistSource.deleteByUri(uri, action);
                return Unit.INSTANCE;
            default:
                int defaultIndex = LocalSearchFragment.DEFAULT_INDEX;
                String searchFrom = (String) primaryValue;
                String queryFrom = (String) secondaryValue;
                String queryText = this.query;
                // query and searchFrom are required and are checked in that order. queryFrom and
                // the source may be null and are stored as given.
                if (queryText == null) {
                    Intrinsics.throwParameterIsNullNPE("query");
                    throw null;
                } else if (searchFrom == null) {
                    Intrinsics.throwParameterIsNullNPE("searchFrom");
                    throw null;
                } else {
                    // The fragment reads the keys query, search_from, query_from and index from
                    // this bundle through setArguments.
                    Bundle bundle = new Bundle();
                    LocalSearchFragment fragment = new LocalSearchFragment();
                    bundle.putString("query", queryText);
                    bundle.putString("search_from", searchFrom);
                    bundle.putString("query_from", queryFrom);
                    bundle.putInt("index", this.index);
                    fragment.setArguments(bundle);
                    // The source is set directly on the fragment, outside the argument bundle.
                    fragment.setSource((String) dialogValue);
                    return fragment;
                }
        }
    }
}
