/*
 * Data binding mapper that creates no bindings itself. Both getDataBinder overloads return null
 * after checking that a view for a layout present in layoutIdLookup carries a tag, and getLayoutId
 * maps tags through LayoutIds.byTag, returning 0 for null or unknown tags. collectDependencies
 * hands lookups on to the base adapters mapper.
 */
package com.tordevio.viewholder.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing in this class adds entries; get returns 0 for an absent key, so the tag checks throw
   * only for layouts added to this array.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutIdLookup.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An empty array returns null before view[0] is read.
    if (view.length == 0) {
      return null;
    }
    if (layoutIdLookup.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.byTag.get(tag);
    if (tmpVal != null) {
      return tmpVal;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The module declares no binding variables.
    return null;
  }
}
