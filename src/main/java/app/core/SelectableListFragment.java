/*
 * Base fragment for lists with multiple selection. items holds ItemData rows whose SelectionExtra
 * carries each row's checked flag. Each check change rewrites those flags and publishes a new
 * SelectState to selectionState. computeLayoutMode also pushes its result into the header's
 * SelectAllState. Subclasses supply the item count, column count, position source and item
 * building.
 */
package app.core;

import android.graphics.Rect;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleTitleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class SelectableListFragment extends ResourceCache implements OnItemCheckListener {

    public List items;
    public final ErrorHandler pendingState;
    public final ErrorHandler selectionState;
    public final ItemData headerSpec;
    public int mediaType;
    public String fromSource;

    public SelectableListFragment() {

        this.pendingState = new ErrorHandler();
        this.selectionState = new ErrorHandler();
        // Starting from an empty list means the loops and lookups over items do nothing until data
        // arrives.
        this.items = kotlin.collections.EmptyList.INSTANCE;
        // Called from this constructor, so an override runs before the subclass's own fields are
        // initialized.
        this.headerSpec = createHeaderSpec();
    }

    public final int computeLayoutMode() {
        int i;
        int itemCount = getItemCount();
        // With 3 items and 4 columns the mode is 2; with 0 items it is 0; with 4 or more it is 1.
        if (itemCount == 0) {
            i = 0;
        } else if (itemCount < getColumnCount()) {
            i = 2;
        } else {
            i = 1;
        }
        Object data = this.headerSpec.data;
        SelectAllState selectAllState = null;
        if (data instanceof SelectAllState) {
            selectAllState = (SelectAllState) data;
        }
        // The header may hold other data, in which case only the return value carries the mode.
        if (selectAllState != null) {
            selectAllState.checkedState = i;
        }
        return i;
    }

    public abstract int getItemCount();

    public abstract String getPositionSource();

    public abstract int getColumnCount();
    public abstract ArrayList buildItems(Map map);

    public ItemData createHeaderSpec() {
        SelectAllState selectAllState = new SelectAllState(spacingRect(), this);

        return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleTitleViewHolder.class), selectAllState, null, null);
    }

    public Rect spacingRect() {
        int dimensionPixelSize = LarkPlayerApplication.instance.getResources().getDimensionPixelSize(R.dimen.spacing_normal);

        return new Rect(dimensionPixelSize, 0, dimensionPixelSize, 0);
    }

    public final void reportAction(String str, String str2, String str3) {
        if (str == null) {
            RuntimeChecks.throwParameterIsNullException("action");
            throw null;
        }
        if (str2 == null) {
            RuntimeChecks.throwParameterIsNullException("from");
            throw null;
        }
        SelectState selectState = (SelectState) selectionState.getValue();

        // With no published state yet the reported count is 0.
        int selectCount = 0;
        if (selectState != null) {
            selectCount = selectState.selectCount;
        }
        String positionSource = getPositionSource();
        ReportingLambda reportingLambda = new ReportingLambda(selectCount, str2, str3);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "Click";
        analyticsEvent.setAction(str);

        analyticsEvent.setProperty(positionSource, "position_source");
        // The lambda receives the select count, the from value and str3 and applies them to the
        // event after the category, action and position source are set.
        reportingLambda.invoke(analyticsEvent);
        analyticsEvent.report();
    }

    @Override
    public final void onItemChecked(int i, boolean z) {
        // An index outside items gives null, so no row is marked but a new state is still
        // published.
        ItemData itemData = (ItemData) CollectionHelpers.getOrNull(i, this.items);
        if (itemData != null) {
            Object obj = itemData.extra;
            SelectionExtra selectionExtra = obj instanceof SelectionExtra ? (SelectionExtra) obj : null;
            if (selectionExtra != null) {
                selectionExtra.selected = z;
            }
        }

        // Differs from selectAll's state only in its final flag, false here.
        SelectState selectState = new SelectState(getItemCount(), computeLayoutMode(), false);

        selectionState.setValue(selectState);
    }

    @Override
    public final void selectAll(boolean z) {

        for (Object obj : this.items) {
            ItemData itemData = (ItemData) obj;
            Object obj2 = itemData.extra;
            SelectionExtra selectionExtra = obj2 instanceof SelectionExtra ? (SelectionExtra) obj2 : null;
            if (selectionExtra != null) {
                selectionExtra.selected = z;
            }
        }

        SelectState selectState = new SelectState(getItemCount(), computeLayoutMode(), true);

        selectionState.setValue(selectState);

        // Media type 0 is reported as video; any other value as music.
        String str = this.mediaType == 0 ? "video" : "music";
        String str2 = this.fromSource;
        // A null source is reported as empty text.
        if (str2 == null) {
            str2 = "";
        }

        reportAction("multiple_select_all", str2, str);
    }
}
