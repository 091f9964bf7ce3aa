/*
 * Listens for SearchView layout changes and then resizes and repositions the suggestion dropdown
 * so it lines up with the dropdown anchor and the search plate. It accounts for right-to-left
 * layout, the icon column when the view is iconified by default, and the padding of the dropdown
 * background.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewAccess;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int isRtl;
        int iconOffset;
        SearchView searchView = this.searchView;
        // A width of 1 or less means the anchor is not yet laid out, so the dropdown is left alone
        // until a later layout pass.
        if (SearchViewAccess.getDropDownAnchor(searchView).getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            int paddingLeft = SearchViewAccess.getSearchPlate(searchView).getPaddingLeft();
            Rect rect = new Rect();
            boolean z = ViewLayoutUtils.enabled;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (searchView.getLayoutDirection() == 1) {
                isRtl = 1;
            } else {
                isRtl = 0;
            }
            // When iconified by default, the suggestion rows reserve room for the icon plus its
            // text padding, so that width is added to the dropdown.
            if (searchView.isIconfiedByDefault()) {
                iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            } else {
                iconOffset = 0;
            }
            AutoCompleteTextView autoCompleteTextView = SearchViewAccess.getSearchSrcTextView(searchView);
            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            // In right-to-left layout the offset only cancels the background's left padding. In
            // left-to-right layout the offset is paddingLeft - (rect.left + iconOffset): with
            // paddingLeft 16, rect.left 8 and iconOffset 0, that is 8.
            autoCompleteTextView.setDropDownHorizontalOffset(isRtl != 0 ? -rect.left : paddingLeft - (rect.left + iconOffset));
            // Width is anchor + rect.left + rect.right + iconOffset - paddingLeft. With an anchor
            // of 300, rect padding of 8 on each side, no icon and paddingLeft 16, that gives 300.
            autoCompleteTextView.setDropDownWidth(SearchViewAccess.getDropDownAnchor(searchView).getWidth() + rect.left + rect.right + iconOffset - paddingLeft);
        }
    }
}
