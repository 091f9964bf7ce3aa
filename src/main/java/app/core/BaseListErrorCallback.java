/*
 * Error handler for a list fragment's load: it reports a finished load with mode 0 and no data,
 * passing state 2 when the network is connected and 1 otherwise.
 */
package app.core;

import com.tordevio.v4.gui.mixlist.BaseListFragment;

import rx.functions.Action1;

public final class BaseListErrorCallback implements Action1<Throwable> {
  public final int mode;
  public final BaseListFragment fragment;

  public BaseListErrorCallback(BaseListFragment baseListFragment) {
    this.fragment = baseListFragment;
    this.mode = 0;
  }

  @Override
  public final void call(Throwable th) {
    int i = BaseListFragment.DEFAULT_STATE;
    BaseListFragment baseListFragment = this.fragment;
    if (baseListFragment != null) {
      baseListFragment.onDataLoaded(this.mode, NetworkStateHelper.isNetworkConnected(baseListFragment.getContext()) ? 2 : 1, null, true);
    } else {
      // A null fragment fails the parameter check and throws instead of reporting.
      RuntimeChecks.throwParameterIsNull("this$0");
      throw null;
    }
  }
}
