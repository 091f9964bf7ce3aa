/*
 * Abstract action-bar search widget whose subclasses only pick the layout. Each constructor
 * inflates that layout into this FrameLayout and then calls initViews. initViews looks up the
 * suggestion edit box, its frame and the state icon, and hooks listeners onto them. A submitted
 * search goes from the edit box through a ComponentHub wrapping this view to the SearchListener
 * stored by setOnSearchListener. Callers fill the box through setQuery and hand suggestion
 * requests to the box through setRequestSuggestionListener.
 */
package com.tordevio.larkplayer.module.search;

import android.content.Context;
import android.text.Html;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

import app.core.CloseListener;
import app.core.ComponentHub;
import app.core.MultiTextWatcher;
import app.core.SearchItemClickListener;
import app.core.SearchListener;
import app.core.SearchStateClickListener;
import app.core.RequestSuggestionListener;
import app.core.NavigationUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class ActionBarSearchView extends FrameLayout {
    public SearchSuggestionTextView  search_box_edit;
    public View                      search_box_frame;
    public LPImageView               iv_search_state;
    public SearchListener            search_listener;
    /**
     * Field initializers run right after super() and before the constructor body, so this listener
     * already exists when initViews attaches it to the state icon.
     */
    public final SearchStateClickListener searchStateClickListener = new SearchStateClickListener(6, this);

    public ActionBarSearchView(Context context) {
        super(context);
        // getLayoutId is called here, while the subclass's own fields are still unset. The layout
        // must be inflated before initViews, because initViews finds its children by id.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initViews();
    }

    public ActionBarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initViews();
    }

    public ActionBarSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initViews();
    }

    /**
     * The returned layout must contain views with ids search_box_edit and iv_search_state, because
     * initViews uses both without a null check. search_box_frame is only stored.
     */
    public abstract int getLayoutId();

    public View getSearchAreaView() {
        return search_box_frame;
    }

    @NonNull
    public SearchSuggestionTextView getSearchTextView() {
        return search_box_edit;
    }

    public void setHitText(String text) {
        search_box_edit.setHint(text);
    }

    public void setOnCloseListener(CloseListener listener) {
    }

    public void setOnSearchListener(SearchListener listener) {
        this.search_listener = listener;
    }

    /**
     * The query is parsed as HTML, so entities are decoded and tags turn into spans. For example,
     * "a &amp; b" shows as "a & b", and the caret lands at index 5. The box's suggestEnabled flag
     * is cleared before the text is set.
     */
    public void setQuery(String query) {
        search_box_edit.suggestEnabled = false;
        search_box_edit.setText(Html.fromHtml(query));
        // Puts the caret after the last character so the user keeps typing at the end.
        Selection.setSelection(search_box_edit.getText(), search_box_edit.getText().toString().length());
    }

    public void setRequestSuggestionListener(RequestSuggestionListener listener) {
        search_box_edit.setRequestSuggestionListener(listener);
    }

    /**
     * Called once from every constructor after inflation. The edit box must be looked up before
     * any listener is attached to it. Submit, item click and text-change events are all routed
     * through helper objects that hold this view.
     */
    public void initViews() {
        search_box_edit = findViewById(R.id.search_box_edit);
        search_box_frame = findViewById(R.id.search_box_frame);
        search_box_edit.setOnSearchListener(new ComponentHub(this));
        search_box_edit.setOnItemClickListener(new SearchItemClickListener(this));
        search_box_edit.addTextChangedListener(new MultiTextWatcher(4, this));
        NavigationUtils.tintEditText(search_box_edit);
        iv_search_state = findViewById(R.id.iv_search_state);
        iv_search_state.setOnClickListener(searchStateClickListener);
    }
}
