/*
 * Routes focus changes to one of several editors chosen by kind, with target cast to the type that
 * branch needs. Kind 0 refreshes a media fragment's name counter on any focus change; kinds 1 and
 * 2 open the keyboard for a video fragment's name field only when focus arrives; kind 3 animates a
 * clear-text end icon; every other kind updates a dropdown end icon. A null fragment target throws
 * before any work is done.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment;
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditLandFragment;
import com.google.android.material.textfield.ClearTextEndIconDelegateAccess;
import com.google.android.material.textfield.DropdownMenuEndIconDelegateAccess;


public final class FocusChangeListener implements View.OnFocusChangeListener {

  /**
   * Picks the branch in onFocusChange; target must be the type that branch casts to, or a
   * ClassCastException follows.
   */
  public final int kind;
  public final Object target;

  public FocusChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    Editable editable = null;
    switch (this.kind) {
      case 0: {
        BaseMediaEditFragment fragment = (MediaInfoEditFragment) this.target;
        int maxValue = MediaInfoEditFragment.MAX_VALUE;
        if (fragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        EditText editName = fragment.editName;
        // When editName is null the counter receives the string "null", because String.valueOf is
        // given a null object.
        fragment.updateCounter(String.valueOf(editName != null ? editName.getText() : editable));
        return;
      }
      case 1: {
        VideoInfoEditFragment fragment = (VideoInfoEditFragment) this.target;
        int defaultValue = VideoInfoEditFragment.DEFAULT_VALUE11;
        if (fragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        // Losing focus does nothing in this branch; the keyboard is requested only when focus
        // arrives.
        if (hasFocus) {
          FragmentVideoInfoEditBinding binding = fragment.binding;
          // A binding that is not set yet throws instead of being skipped, so the view must exist
          // before focus reaches it.
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          ViewUtils.showKeyboardDelayed(binding.etName);
        }
        return;
      }
      case 2: {
        VideoInfoEditLandFragment fragment = (VideoInfoEditLandFragment) this.target;
        int defaultValue = VideoInfoEditLandFragment.DEFAULT_VALUE12;
        if (fragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        if (hasFocus) {
          FragmentVideoInfoEditLandBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          ViewUtils.showKeyboardDelayed(binding.etName);
        }
        return;
      }
      case 3: {
        Object helper = this.target;
        // The icon animates toward whatever visibility shouldBeVisible reports, on both gaining
        // and losing focus.
        ClearTextEndIconDelegateAccess.animateIcon(helper, ClearTextEndIconDelegateAccess.shouldBeVisible(helper));
        return;
      }
      // Any kind other than 0 to 3 lands here. Focus state is stored before the icon state is
      // refreshed; unchecking the icon and clearing the popup flag happen only when focus is lost.
      default: {
        Object helper = this.target;
        DropdownMenuEndIconDelegateAccess.setEditTextHasFocus(helper, hasFocus);
        DropdownMenuEndIconDelegateAccess.refreshIconState(helper);
        if (!hasFocus) {
          DropdownMenuEndIconDelegateAccess.setEndIconChecked(helper, false);
          DropdownMenuEndIconDelegateAccess.setDropdownPopupDirty(helper, false);
        }
        return;
      }
    }
  }
}
