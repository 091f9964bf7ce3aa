/*
 * Sets up a fragment's views when its ViewStub inflates, with kind choosing the fragment type.
 * Kind 0 is a hidden-file list, kind 1 is a scan filter, and any other kind is a
 * multiple-operation fragment. Each branch casts the stored fragment, makes the inflated view
 * visible, and then fills in images, texts, a guideline or a data binding. A fragment that does
 * not match kind throws ClassCastException on the cast.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.other.scan.HiddenFileListFragment;
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;
import com.tordevio.v4.gui.base.BaseFragment;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ViewStubInflater implements ViewStub.OnInflateListener {

  /**
   * 0 selects the hidden-file list, 1 selects the scan filter, and any other value selects the
   * multiple-operation branch.
   */
  public final int kind;
  public final BaseFragment fragment;

  public ViewStubInflater(BaseFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onInflate(ViewStub stub, View view) {
     switch (kind) {
        case 0: {
           HiddenFileListFragment hiddenFragment = (HiddenFileListFragment)fragment;
           view.setVisibility(View.VISIBLE);
           LPImageView tipsImage = (LPImageView)view.findViewById(R.id.iv_tips_image);
           tipsImage.setVisibility(View.VISIBLE);
           tipsImage.setImageResource(R.drawable.pic_music_empty);
           // The text view is kept on the fragment, so its message can be set here and changed
           // later.
           hiddenFragment.tipsContent = (TextView)view.findViewById(R.id.tv_tips_content);
           LPButton operation = (LPButton)view.findViewById(R.id.btn_operation);
           operation.setText(R.string.hidden_settings);
           operation.setIconResource(R.drawable.ic_setting);
           operation.setOnClickListener(new ClickDispatcher4(27, hiddenFragment));
           // The button is stored on the fragment only after its text, icon and listener are set.
           hiddenFragment.operationButton = operation;
           TextView tipsContent = hiddenFragment.tipsContent;
           // The stored view may be null if the layout lacks it, so the message is set only when
           // the view exists.
           if (tipsContent != null) {
              tipsContent.setText(R.string.message_hidden_empty);
           }

           return;
        }
        case 1: {
           ScanFilterFragment scanFragment = (ScanFilterFragment)fragment;
           view.setVisibility(View.VISIBLE);
           // The ratio is computed once and cached on the fragment, so later inflations reuse the
           // first measured height. Example: a 1000 px root with 244 dp = 732 px gives (1000 -
           // 732) / 2 = 134, and 134 / 1000 = 0.134.
           if (scanFragment.cachedAlpha == null) {
              // Guideline position as a fraction of the root height
              float offset = (scanFragment.binding.getRoot().getHeight() - LazyFactory2.dpToPx(244.0F, view.getContext())) / 2.0F;
              scanFragment.cachedAlpha = offset / scanFragment.binding.getRoot().getHeight();
           }

           Guideline guideline = (Guideline)view.findViewById(R.id.guide);
           if (guideline != null) {
              Float alpha = scanFragment.cachedAlpha;
              // 0.4 applies only if no cached ratio is present.
              guideline.setGuidelinePercent(alpha != null ? alpha.floatValue() : 0.4F);
           }

           // Each lookup is null-checked, so a layout without that view is skipped instead of
           // throwing.
           LPImageView tipsImage = (LPImageView)view.findViewById(R.id.iv_tips_image);
           if (tipsImage != null) {
              tipsImage.setVisibility(View.VISIBLE);
              tipsImage.setImageResource(R.drawable.pic_music_empty);
           }

           TextView tips = (LPTextView)view.findViewById(R.id.tv_tips_content);
           if (tips != null) {
              Context context = scanFragment.getContext();
              // A detached fragment has no context, so the tip text is set to null.
              CharSequence hint = null;
              if (context != null) {
                 hint = context.getText(R.string.no_songs_yet);
              }

              tips.setText(hint);
           }
           return;
        }
        default: {
           AbsMultipleOperationFragment multipleFragment = (AbsMultipleOperationFragment)fragment;
           view.setVisibility(View.VISIBLE);
           ViewDataBinding binding = androidx.databinding.DataBindingUtil.bind(view);
           // Stored before the callback so setupViews can read it.
           multipleFragment.setBinding(binding);
           // Runs after the binding is set, so any view setup can use it.
           multipleFragment.setupViews();
           return;
        }
     }
  }
}
