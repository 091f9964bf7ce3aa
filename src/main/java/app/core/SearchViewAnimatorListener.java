/*
 * Drives the open and close transitions of a Material SearchView from its animators. Kinds 0 and 2
 * handle show animations and kind 1 and any other kind handle hide animations. Each start callback
 * moves the view toward showing or hiding, and each end callback settles the focus, keyboard and
 * final transition state.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAccess;

public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SearchViewAnimationHelper holder;

    public SearchViewAnimatorListener(SearchViewAnimationHelper animationHelper, int i) {
        this.kind = i;
        this.holder = animationHelper;
    }

    /**
     * The transition state is always set last, after the keyboard is shown or hidden, which happens
     * only when the soft input mode is not adjust-nothing.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        SearchView.TransitionState hiddenState = SearchView.TransitionState.HIDDEN;
        SearchView.TransitionState shownState = SearchView.TransitionState.SHOWN;
        int i = this.kind;
        SearchViewAnimationHelper animationHelper = this.holder;
        switch (i) {
            case 0:
                if (!SearchViewAccess.isAdjustNothingSoftInputMode(animationHelper.searchView)) {
                    SearchViewAccess.requestFocusAndShowKeyboardIfNeeded(animationHelper.searchView);
                }
                // Kind 0 never sets SHOWING at start, so its state goes straight to SHOWN here.
                SearchViewAccess.setTransitionState(animationHelper.searchView, shownState);
                return;
            case 1:
                // The root view is made GONE (8) as soon as a hide ends, before the keyboard is
                // hidden and the state changes.
                animationHelper.rootView.setVisibility(8);
                if (!SearchViewAccess.isAdjustNothingSoftInputMode(animationHelper.searchView)) {
                    animationHelper.searchView.clearFocusAndHideKeyboard();
                }
                SearchViewAccess.setTransitionState(animationHelper.searchView, hiddenState);
                return;
            case 2:
                if (!SearchViewAccess.isAdjustNothingSoftInputMode(animationHelper.searchView)) {
                    SearchViewAccess.requestFocusAndShowKeyboardIfNeeded(animationHelper.searchView);
                }
                SearchViewAccess.setTransitionState(animationHelper.searchView, shownState);
                return;
            default:
                animationHelper.rootView.setVisibility(8);
                if (!SearchViewAccess.isAdjustNothingSoftInputMode(animationHelper.searchView)) {
                    animationHelper.searchView.clearFocusAndHideKeyboard();
                }
                SearchViewAccess.setTransitionState(animationHelper.searchView, hiddenState);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SearchView.TransitionState hidingState = SearchView.TransitionState.HIDING;
        int i = this.kind;
        SearchViewAnimationHelper animationHelper = this.holder;
        switch (i) {
            case 0:
                // Kind 0 makes the root visible (0) and stops the search bar's on-load animation
                // instead of setting a transition state.
                animationHelper.rootView.setVisibility(0);
                SearchBar searchBar = animationHelper.searchBar;
                searchBar.stopOnLoadAnimation();
                return;
            case 1:
                // Hide animations report HIDING at start; the matching end callback later moves
                // the view to HIDDEN.
                SearchViewAccess.setTransitionState(animationHelper.searchView, hidingState);
                return;
            case 2:
                animationHelper.rootView.setVisibility(0);
                // Kind 2 makes the root visible and reports SHOWING, which the end callback turns
                // into SHOWN.
                SearchViewAccess.setTransitionState(animationHelper.searchView, SearchView.TransitionState.SHOWING);
                return;
            default:
                SearchViewAccess.setTransitionState(animationHelper.searchView, hidingState);
                return;
        }
    }
}
