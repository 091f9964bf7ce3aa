package com.google.android.material.slider;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Fields are read in the order D, E, F, G, H; the writer must use the same order.
 */
public final class e implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    BaseSlider.SliderState sliderState = new BaseSlider.SliderState(parcel);
    sliderState.D = parcel.readFloat();
    sliderState.E = parcel.readFloat();
    ArrayList arrayList = new ArrayList();
    sliderState.F = arrayList;
    parcel.readList(arrayList, Float.class.getClassLoader());
    sliderState.G = parcel.readFloat();
    // H comes from the first element of a boolean array, so an empty array fails here.
    sliderState.H = parcel.createBooleanArray()[0];
    return sliderState;
  }

  @Override
  public final Object[] newArray(int size) {
    return new BaseSlider.SliderState[size];
  }
}
