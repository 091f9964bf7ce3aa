/*
 * Data binding base for an item layout with a round progress bar, a thumbnail, a title and a
 * container. It only keeps the views that a subclass passes in.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.RoundProgressBar;

public abstract class RoundProgressItemBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final RoundProgressBar progressBar;
   public final LPImageView thumbnail;
   public final TextView titleView;
   public final LinearLayout container;

   static {
      DEFAULT_VALUE = 0;
   }

   public RoundProgressItemBinding(Object bindingComponent, View root, RoundProgressBar progressBar, LPImageView thumbnail, TextView titleView, LinearLayout container) {
      // Zero is passed as the local field count, so this binding observes no fields.
      super(bindingComponent, root, 0);
      this.progressBar = progressBar;
      this.thumbnail = thumbnail;
      this.titleView = titleView;
      this.container = container;
   }
}
