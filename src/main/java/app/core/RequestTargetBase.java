/*
 * Base image target that only keeps the request given to setRequest and returns it from
 * getRequest. The lifecycle and load callbacks are empty, so subclasses override only the ones
 * they need.
 */
package app.core;

import com.bumptech.glide.request.Request;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class RequestTargetBase implements ImageTarget {

  /**
   * Null until setRequest is called; passing null clears it.
   */
  private Request request;

  @Override
  public void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Nullable
  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }
}
