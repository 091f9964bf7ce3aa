/*
 * Recolors this toolbar and every view inside it to one item color. After each layout pass,
 * onLayout picks the color from type: 2 gives the night content color, and any other value gives
 * the theme's content_main attribute. tintToolbar then walks the children recursively through
 * tintView, putting a SRC_IN filter on image drawables and the color on text. During the walk,
 * tintView also captures the first ImageButton it reaches as the navigation button, which
 * setNavigationIconResId later updates.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.feedback.widget.SearchEditView;
import com.tordevio.larkplayer.module.search.ActionBarCommonSearchView;

import app.core.ThemeHelper;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class LarkWidgetToolbar extends Toolbar {

  public final Context context;
  public ImageButton navigationButton;
  public int itemColor;
  /**
   * -1 means no custom icon. Only ids above zero are loaded, so 0 or a negative value leaves the
   * button's drawable as it is.
   */
  public int navigationIconResId = -1;
  /**
   * The value 2 selects the fixed night content color in onLayout. Any other value uses the
   * current theme.
   */
  public int type = 1;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public LarkWidgetToolbar(Context context) {
    super(context);
    this.context = context;
  }

  public LarkWidgetToolbar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public LarkWidgetToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * SRC_IN keeps only the drawable's alpha shape and fills it with color, so an icon of any color
   * becomes solid color. Only direct children are passed here, and tintView recurses into groups.
   */
  public final void tintToolbar(Toolbar toolbar, int color) {
    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      tintView(child, colorFilter, color);
    }
    toolbar.setTitleTextColor(color);
    toolbar.setSubtitleTextColor(color);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (type == 2) {
      itemColor =
              ContextCompat.getColor(
                      LarkPlayerApplication.appContext, com.bratevia.base.R.color.night_content_main);
    } else {
      itemColor =
              ThemeHelper.resolveThemeColor(context.getTheme(), com.bratevia.base.R.attr.content_main);
    }
    // Cleared before the walk so the first ImageButton found in this pass is captured again,
    // instead of one kept from an earlier layout.
    navigationButton = null;
    tintToolbar(this, itemColor);
  }

  public final void tintView(View view, PorterDuffColorFilter colorFilter, int color) {
    // Returning here also skips the recursion below, so nothing inside these search views is
    // recolored.
    if (view instanceof ActionBarCommonSearchView) {
      return;
    }
    if (view instanceof SearchLayout) {
      return;
    }
    if (view instanceof SearchEditView) {
      return;
    }
    // Depends on traversal order: the first ImageButton reached depth-first from the toolbar's
    // children becomes the navigation button.
    if (view instanceof ImageButton && navigationButton == null) {
      navigationButton = (ImageButton) view;
      if (navigationIconResId > 0) {
        Drawable navigallionIcon =
                ContextCompat.getDrawable(
                        LarkPlayerApplication.appContext, navigationIconResId);
        navigationButton.setImageDrawable(navigallionIcon);
      }
    }
    if (view instanceof ImageView) {
      ImageView itemView = (ImageView) view;
      if (itemView.getDrawable() != null) {
        // The alpha is reset to fully opaque before filtering, so a drawable dimmed elsewhere
        // shows in full color.
        itemView.getDrawable().setAlpha(255);
        itemView.getDrawable().setColorFilter(colorFilter);
      }
    }
    if (view instanceof AutoCompleteTextView) {
      AutoCompleteTextView textView = (AutoCompleteTextView) view;
      textView.setTextColor(color);
    }
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      textView.setTextColor(color);
    }
    if (view instanceof EditText) {
      EditText editText = (EditText) view;
      editText.setTextColor(color);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        tintView(((ViewGroup) view).getChildAt(i), colorFilter, color);
      }
    }
    // ActionMenuView is a ViewGroup, so its children were already visited above. This pass also
    // filters each item's compound drawables, which hold action icons.
    if (view instanceof ActionMenuView) {
      for (int i = 0; i < ((ActionMenuView) view).getChildCount(); i++) {
        final View innerView = ((ActionMenuView) view).getChildAt(i);
        if (!(innerView instanceof ActionMenuItemView)) {
          continue;
        }
        final ActionMenuItemView itemView = (ActionMenuItemView) innerView;
        // Don't change the color of the gift icon
        final MenuItemImpl menuItem = itemView.getItemData();
        // The title is compared with the localized string resource, so the gift item is matched by
        // its text in the current locale.
        if (menuItem != null && TextUtils.equals(menuItem.getTitle(), getResources().getString(R.string.menu_gift_box))) {
          continue;
        }
        for (int j = 0; j < itemView.getCompoundDrawables().length; j++) {
          if (itemView.getCompoundDrawables()[j] != null) {
            itemView.getCompoundDrawables()[j].setColorFilter(colorFilter);
          }
        }
      }
    }
  }

  /**
   * The next onLayout recomputes itemColor from type, so this color lasts only until the next
   * layout.
   */
  public void setItemColor(int color) {
    this.itemColor = color;
    tintToolbar(this, itemColor);
  }

  /**
   * Before the first layout no button has been captured yet. In that case only the id is stored,
   * and tintView applies it when it finds the button. A drawable set here stays untinted until the
   * next tint pass.
   */
  public void setNavigationIconResId(int navigationIconResId) {
    this.navigationIconResId = navigationIconResId;
    if (navigationButton != null && navigationIconResId > 0) {
      Drawable navigallionIcon =
              ContextCompat.getDrawable(
                      LarkPlayerApplication.appContext, navigationIconResId);
      navigationButton.setImageDrawable(navigallionIcon);
    }
  }
}
