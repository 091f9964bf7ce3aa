package app.core;

import com.tordevio.v4.gui.mixlist.BaseListFragment;

/**
 * mode is always 0 here.
 */
public final class BaseListErrorCallback implements ResultCallback {
  public final int mode;
  public final BaseListFragment fragment;

  public BaseListErrorCallback(BaseListFragment baseListFragment) {
    this.fragment = baseListFragment;
    this.mode = 0;
  }

  @Override
  public final void onResult(Object obj) {
    // The value must be a Throwable, or the cast throws.
    Throwable th = (Throwable) obj;
    int i = BaseListFragment.DEFAULT_STATE;
    BaseListFragment baseListFragment = this.fragment;
    if (baseListFragment != null) {
      // Reports the load as finished with state 2 when the network is connected and 1 otherwise.
      baseListFragment.onDataLoaded(this.mode, NetworkStateHelper.isNetworkConnected(baseListFragment.getContext()) ? 2 : 1, null, true);
    } else {
      RuntimeChecks.throwParameterIsNull("this$0");
      throw null;
    }
  }
}
