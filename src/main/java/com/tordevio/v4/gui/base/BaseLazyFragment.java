/*
 * Defers loadData until the fragment is both created and visibly tracked, and skips it once
 * dataLoaded is set, though reloadData calls loadData regardless. HotSearchFragment opts out and
 * loads in onActivityCreated instead. An override of loadData that neither calls super nor sets
 * dataLoaded loads again on every visibility start.
 */
package com.tordevio.v4.gui.base;

import android.os.Bundle;

import com.tordevio.v4.gui.fragment.HotSearchFragment;

public abstract class BaseLazyFragment extends BaseFragment {
  public boolean created;
  public boolean dataLoaded;

  @Override
  public String getPageName() {
    return null;
  }

  @Override
  public void startVisibleTracking() {
    super.startVisibleTracking();
    // Requiring created keeps tracking that starts before onActivityCreated from loading early.
    if (isVisibleTracked() && created && isLazyLoadEnabled() && !dataLoaded) {
      loadData();
    }
  }

  public boolean isLazyLoadEnabled() {
    return !(this instanceof HotSearchFragment);
  }

  public void loadData() {
    this.dataLoaded = true;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.created = true;
    // Without lazy loading, data is loaded as soon as the activity exists.
    if (!isLazyLoadEnabled()) {
      loadData();
    }
  }

  public void reloadData(String fromSource, String toSource) {
    loadData();
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }
}
