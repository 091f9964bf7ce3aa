/*
 * Data-binding class for a row that shows the scan time text from ScanFilterViewModel. When
 * tapped, the row opens the hidden media screen with a highlighted tip. dirtyFlags bit 1 marks a
 * change in the observed scanTimeText live data, and bit 4 marks a full refresh. executeBindings
 * takes the bits and clears them under the lock. It then re-observes the live data and sets the
 * text, and it sets the click listener only on a full refresh.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ScanTimeTipsBinding extends ScanTimeTipsBindingBase implements ViewBinder {
   /**
    * Lets mapBindings place the tips text view, found by its id, in slot 2 of the views array.
    */
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public final ClickListener clickListener;
   public final LPLinearLayout rootLayout;
   public long dirtyFlags = -1L;

   static {
      viewIdIndex.put(R.id.tv_scan_time_tips, 2);
   }

   public ScanTimeTipsBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 3, null, viewIdIndex));
   }

   private ScanTimeTipsBinding(View root, Object[] views) {
      super(null, root, (LPTextView)views[1]);
      LPTextView valueView = (LPTextView)views[1];
      LPTextView tipsView = (LPTextView)views[2];
      LPLinearLayout layout = (LPLinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag(null);
      this.valueText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the scanTimeText live data registered in executeBindings, is observed.
      // A change to its value (fieldId 0) sets bit 1.
      if(localFieldId != 0) {
         return false;
      }

      ErrorHandler liveData = (ErrorHandler)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void onViewBound(int id, View view) {
      // Does nothing until a view model is set.
      if(this.viewModel != null) {
         if(view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
         }

         Context context = view.getContext();
         String tip = context.getString(R.string.hide_videos_less_five_second_tip, new Object[]{Integer.valueOf(5)});
         SpannableString spannable = new SpannableString(tip);
         String digit = "5";
         // Colors the text from the first "5" to the end of the tip. If the tip has 30 characters
         // and that "5" is at index 12, characters 12 to 29 get the theme's positive color.
         // Without a "5", no span is added.
         int start = tip.indexOf(digit);
         int end = tip.length();
         if(start >= 0 && start < end) {
            int color = ThemeUtils.resolveThemeColor(context.getTheme(), com.bratevia.base.R.attr.positive_content);
            spannable.setSpan(new ForegroundColorSpan(color), start, end, 18);
         }

         NavigationUtils.openHiddenMedias(context, true, spannable, 2, context.getString(R.string.hide_videos));
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Refuses every variable id.
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ScanFilterViewModel viewModel = this.viewModel;
      String text = null;
      // Mask 7 covers bits 1, 2 and 4, so any dirty bit makes the live data be observed again and
      // the text be reset.
      long textChanged = flags & 7L;
      if(textChanged != 0L) {
         ErrorHandler liveData = null;
         if(viewModel != null) {
            liveData = viewModel.scanTimeText;
         }

         // Registering under slot 0 routes later value changes to onFieldChange. A null live data
         // drops the observation.
         this.updateLiveDataRegistration(0, liveData);
         if(liveData != null) {
            text = (String)liveData.getValue();
         }
      }

      if((flags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }

      if(textChanged != 0L) {
         AtomicHelper.setText(this.valueText, text);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
   
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }
		 this.requestRebind();
   }
}
