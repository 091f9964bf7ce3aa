package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

/**
 * Kinds 0 and 2 finish in SHOWN, while kind 1 and any other kind finish in HIDDEN. Only kind 2
 * announces SHOWING at start, and kind 0 calls into the search bar instead.
 */
public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SearchViewAnimationHelper holder;

    public SearchViewAnimatorListener(SearchViewAnimationHelper animationHelper, int i) {
        this.kind = i;
        this.holder = animationHelper;
    }

    /**
     * The transition state is always set last, after i() or f() has run, and those run only when
     * g() is false.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        SearchTransitionState hiddenState = SearchTransitionState.HIDDEN;
        SearchTransitionState shownState = SearchTransitionState.SHOWN;
        int i = this.kind;
        SearchViewAnimationHelper animationHelper = this.holder;
        switch (i) {
            case 0:
                if (!animationHelper.searchView.g()) {
                    animationHelper.searchView.i();
                }
                animationHelper.searchView.setTransitionState(shownState);
                return;
            case 1:
                // The root view's visibility changes before the state becomes HIDDEN.
                animationHelper.rootView.setVisibility(8);
                if (!animationHelper.searchView.g()) {
                    animationHelper.searchView.f();
                }
                animationHelper.searchView.setTransitionState(hiddenState);
                return;
            case 2:
                if (!animationHelper.searchView.g()) {
                    animationHelper.searchView.i();
                }
                animationHelper.searchView.setTransitionState(shownState);
                return;
            default:
                animationHelper.rootView.setVisibility(8);
                if (!animationHelper.searchView.g()) {
                    animationHelper.searchView.f();
                }
                animationHelper.searchView.setTransitionState(hiddenState);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SearchTransitionState hidingState = SearchTransitionState.HIDING;
        int i = this.kind;
        SearchViewAnimationHelper animationHelper = this.holder;
        switch (i) {
            case 0:
                // The root view is made visible before the animation runs, so it shows while
                // animating in.
                animationHelper.rootView.setVisibility(0);
                SearchBar searchBar = animationHelper.searchBar;
                searchBar.G.b(searchBar);
                return;
            case 1:
                // Hiding kinds announce HIDING at start and HIDDEN at end.
                animationHelper.searchView.setTransitionState(hidingState);
                return;
            case 2:
                animationHelper.rootView.setVisibility(0);
                animationHelper.searchView.setTransitionState(SearchTransitionState.SHOWING);
                return;
            default:
                animationHelper.searchView.setTransitionState(hidingState);
                return;
        }
    }
}
