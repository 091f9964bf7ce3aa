package app.core;

import android.text.TextUtils;
import android.view.View;

import com.tordevio.larkplayer.module.search.ActionBarSearchView;

/**
 * The search box's state icon: it shows the close icon while the box holds text, and a click then
 * clears the text.
 */
public final class SearchStateClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionBarSearchView searchView;

    public SearchStateClickListener(int kind, ActionBarSearchView searchView) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.searchView.search_box_edit.getText())) {
            this.searchView.search_box_edit.setText("");
        }
    }
}
