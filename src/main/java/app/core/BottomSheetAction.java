/*
 * Pairs an int with an untyped target whose meaning depends on the call: a List for the index
 * range check, a BottomSheetBehavior whose state is set to index, or a Bitmap.CompressFormat used
 * with index as quality in the Glide transform, which turns a bitmap resource into a byte
 * resource.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class BottomSheetAction implements Transformer, ViewCommand {

  public Object target;
  public int index;

  public BottomSheetAction(int index, Object target) {
    this.target = target;
    this.index = index;
  }

  public final boolean isInRange() {
    return this.index < ((List) this.target).size();
  }

  @Override
  public final boolean perform(View view) {
    ((BottomSheetBehavior) this.target).setState(this.index);
    return true;
  }

  @Override
  public final ProviderHandle transform(ProviderHandle resource, com.bumptech.glide.load.Options options) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.target, this.index, stream);
    // The source resource is released only after compress has written all of its bytes into the
    // stream.
    resource.release();
    return new ByteArrayResource(stream.toByteArray());
  }

  public BottomSheetAction() {
  }
}
