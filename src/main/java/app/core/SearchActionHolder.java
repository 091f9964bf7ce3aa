package app.core;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.search.SearchBar;

import java.util.LinkedHashSet;

public final class SearchActionHolder {

  public Object hideAnimators;
  public Object showAnimators;
  public boolean expanded;
  public Animator.AnimatorListener transitionListener;
  public Animator animator;
  public View view;
  public Object animatedView;
  /** The search page's action bar view, its text box, and the view that takes the focus off it. */
  public View searchView;
  public TextView searchTextView;
  public View emptyFocusView;
  public Object dataSource;
  /** Hears the searches submitted in the box. */
  public SearchListener focusDispatcher;
  /** The client that fetches the suggestions for the text in the box; one for all holders. */
  public final okhttp3.OkHttpClient suggestClientWrapper = SUGGEST_CLIENT;
  private static final okhttp3.OkHttpClient SUGGEST_CLIENT = new okhttp3.OkHttpClient();

  public final void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  /**
   * Ends any running animations and hides the bar's center view; each step skips a null.
   */
  public final void resetAnimations(SearchBar searchBar) {
    Animator viewAnimator = this.animatedView instanceof Animator ? (Animator) this.animatedView : null;
    if (viewAnimator != null) {
      viewAnimator.end();
    }

    Animator animator = (Animator)(Object)this.animator;
    if (animator != null) {
      animator.end();
    }

    View centerView = searchBar.getCenterView();
    if (centerView != null) {
      centerView.setAlpha(0.0F);
    }
  }

  public SearchActionHolder() {
    this.hideAnimators = new LinkedHashSet<>();
    this.showAnimators = new LinkedHashSet<>();
    // A third set is created but not kept.
    new LinkedHashSet<>();
    // New holders start expanded.
    this.expanded = true;
    this.transitionListener = null;
  }

  /**
   * Leaves every field at its default: null sets and expanded false.
   */
  public SearchActionHolder(int variant) {}
}
