/*
 * Autocomplete search box used inside ActionBarSearchView. Pressing the search or enter key
 * submits the text, and the submission is tagged "manual" or "paste_search_manual" depending on
 * whether the paste menu item was used. Showing and dismissing the suggestion drop-down are
 * skipped while the hosting activity is not alive. The box's own text watcher is attached only
 * while the view is in a window. The submit listener must be the ComponentHub that
 * ActionBarSearchView installs, because onKeyDown unwraps it to reach that view's search_listener.
 */
package com.tordevio.larkplayer.module.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.core.ActivityUtils;
import app.core.ComponentHub;
import app.core.MultiTextWatcher;
import app.core.SearchListener;
import app.core.SearchSubmitListener;
import app.core.RequestSuggestionListener;
import app.core.SuggestionAdapter;

public class SearchSuggestionTextView extends AppCompatAutoCompleteTextView {
    public SearchSubmitListener searchListener;
    public RequestSuggestionListener requestSuggestionListener;
    public SuggestionAdapter suggestionListener;
    public boolean suggestEnabled = true;
    /**
     * The same final instance is added on attach and removed on detach, so the removal always
     * matches the watcher that was added.
     */
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(5, this);
    /**
     * Set by a paste from the context menu, and read on submit to choose the search_from tag.
     */
    public boolean pasted = false;
    public boolean pasteReset = false;

    public SearchSuggestionTextView(Context context) {
        this(context, null);
    }

    public SearchSuggestionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchSuggestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dismissDropDown() {
        // When the context is not an Activity, the liveness check is skipped and the drop-down is
        // always dismissed.
        if (getContext() instanceof Activity && !ActivityUtils.isActivityAlive((Activity) getContext())) {
            return;
        }
        super.dismissDropDown();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching on each attach and removing on each detach keeps exactly one registration
        // while the view is on screen.
        addTextChangedListener(textWatcher);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(textWatcher);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The drop-down is closed before submitting. The key still goes on to super.onKeyDown
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            dismissDropDown();
            SearchSubmitListener listener = searchListener;
            if (listener != null) {
                getText().toString();
                // For example, text pasted through the context menu and then submitted with enter
                // reports "paste_search_manual". Typed text reports "manual".
                String searchFrom = pasted ? "paste_search_manual" : "manual";
                // the submit listener forwards the current box text to the owning search view's listener
                ActionBarSearchView view = (ActionBarSearchView) ((ComponentHub) listener).delegate;
                // Both casts assume the listener is the ComponentHub set in
                // ActionBarSearchView.initViews, whose delegate is that view. Any other
                // SearchSubmitListener throws ClassCastException here.
                CharSequence text = view.search_box_edit.getText();
                if (text != null) {
                    SearchListener onSearchListener = view.search_listener;
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(text.toString(), searchFrom);
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Only the context-menu paste action sets the paste flags. Every menu item still goes to
        // the default handling.
        if (id == android.R.id.paste) {
            pasted = true;
            pasteReset = false;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnSearchListener(SearchSubmitListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setRequestSuggestionListener(RequestSuggestionListener requestSuggestionListener) {
        this.requestSuggestionListener = requestSuggestionListener;
    }

    @Override
    public final void showDropDown() {
        if (getContext() instanceof Activity && !ActivityUtils.isActivityAlive((Activity) getContext()))
            return;

        // A drop-down shown while its window is going away can throw IllegalArgumentException. It
        // is logged and the drop-down simply stays hidden.
        try {
            super.showDropDown();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
