package com.google.android.material.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/**
 * Fields are read in the order valueFrom, valueTo, values, stepSize, hasFocus; the writer must use
 * the same order.
 */
public final class SliderStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    BaseSlider.SliderState sliderState = new BaseSlider.SliderState(readSuperState(parcel));
    sliderState.valueFrom = parcel.readFloat();
    sliderState.valueTo = parcel.readFloat();
    ArrayList arrayList = new ArrayList();
    sliderState.values = arrayList;
    parcel.readList(arrayList, Float.class.getClassLoader());
    sliderState.stepSize = parcel.readFloat();
    // hasFocus comes from the first element of a boolean array, so an empty array fails here.
    sliderState.hasFocus = parcel.createBooleanArray()[0];
    return sliderState;
  }

  /** The view's own saved state, which a saved state's parcel starts with. */
  private static Parcelable readSuperState(Parcel parcel) {
    return new View.BaseSavedState(parcel).getSuperState();
  }

  @Override
  public final Object[] newArray(int size) {
    return new BaseSlider.SliderState[size];
  }
}
