/*
 * A RecyclerView adapter serving three kinds of list, chosen by the constructor and stored in
 * viewType: 0 for an ArticleListFragment's articles, 1 for a VideoOpeModeDialog's options, and 2
 * for bottom sheet items. Every override switches on viewType and casts host back to the matching
 * fragment type, so the constructor used fixes which holders, layouts and casts apply. Mode 2 is
 * the only mode with several row types. getItemViewType returns each SheetItemBean's type, and
 * onCreateViewHolder builds a divider for type 1 and a bottom item row for any other type.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.fragment.ArticleListFragment;
import com.tordevio.larkplayer.module.feedback.model.Article;
import com.tordevio.larkplayer.module.video.VideoOpeModeDialog;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.CollectionFunctions;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final Fragment host;
    public List items;

    /**
     * Mode 2 requires a non-null list; null fails at once with an NPE naming bottomItemData.
     */
    public MultiTypeAdapter(BottomSheetFragment host, List items) {
        this.viewType = 2;
        if (items == null) {
            Intrinsics.throwParameterIsNullNPE("bottomItemData");
            throw null;
        } else {
            this.host = host;
            this.items = items;
        }
    }

    /**
     * Mode 1 keeps the list without a null check, so a null list fails later, in getItemCount.
     */
    public MultiTypeAdapter(VideoOpeModeDialog host, ArrayList items) {
        this.viewType = 1;
        this.host = host;
        this.items = items;
    }

    /**
     * Mode 0 starts with no list. items stays null until it is assigned, and getItemCount counts
     * null as zero.
     */
    public MultiTypeAdapter(ArticleListFragment host) {
        this.viewType = 0;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // Only mode 0 tolerates a null list. Modes 1 and 2 both reach the size() call directly.
        switch(this.viewType) {
            case 0:
                List list = this.items;
                if(list != null) {
                    count = list.size();
                }

                return count;
            case 1:
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.viewType;
        Fragment fragment = this.host;
        Object text = null;
        switch(mode) {
            case 0:
                if(holder != null) {
                    ArticleViewHolder articleHolder = (ArticleViewHolder)holder;
                    Article article;
                    label60: {
                        List list = this.items;
                        if(list != null) {
                            // getOrNull turns an out-of-range position into null, so a missing
                            // list or article leaves the row unbound instead of throwing.
                            article = (Article) CollectionFunctions.getOrNull(position, list);
                            if(article != null) {
                                break label60;
                            }
                        }

                        return;
                    }

                    articleHolder.getTitle().setText(article.getName());
                    articleHolder.setItemData(article);
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("holder");
                    throw null;
                }
            case 1:
                if(holder != null) {
                    SelectableItemViewHolder selectableHolder = (SelectableItemViewHolder)holder;
                    // The row is marked selected when its contentId equals the dialog's
                    // selectedMode. The check icon is then shown with VISIBLE (0); otherwise it is
                    // hidden with GONE (8).
                    OptionContent content = (OptionContent) this.items.get(position);
                    selectableHolder.getMTvTitle().setText(content.contentName);
                    VideoOpeModeDialog dialog = (VideoOpeModeDialog)fragment;
                    String selectedMode = dialog.selectedMode;
                    boolean selected = Intrinsics.areEqual(content.contentId, selectedMode);
                    selectableHolder.getMTvTitle().setSelected(selected);
                    ImageView selectIcon = selectableHolder.getMImgSelect();
                    byte visibility;
                    if(selected) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    selectIcon.setVisibility(visibility);
                    // The click handler receives this adapter, the dialog and the option for this
                    // row.
                    selectableHolder.itemView.setOnClickListener(new ClickHandler(1, this, dialog, content));
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("holder");
                    throw null;
                }
            default:
                if(holder != null) {
                    SheetItemBean item = (SheetItemBean) this.items.get(position);
                    // Rows held by any other holder class get no binding and no click listener.
                    if(holder instanceof BottomItemViewHolder) {
                        BottomItemViewHolder itemHolder = (BottomItemViewHolder)holder;
                        TextView contentView = itemHolder.getContent();
                        // A null label is shown as an empty string, so a recycled row never keeps
                        // an old subtitle.
                        String subtitle = item.label;
                        if(subtitle != null) {
                            text = subtitle;
                        } else {
                            text = "";
                        }

                        contentView.setText((CharSequence)text);
                        itemHolder.getTextView().setText(fragment.getString(item.title));
                        itemHolder.getIcon().setImageResource(item.icon);
                        if(item.enable && item.title == R.string.play_next) {
                            item.enable = true;
                        }

                        // One enable flag drives the enabled state of the row, its title and its
                        // icon together.
                        boolean enabled = item.enable;
                        holder.itemView.setEnabled(enabled);
                        itemHolder.getTextView().setEnabled(enabled);
                        itemHolder.getIcon().setEnabled(enabled);
                        int color;
                        // Enabled rows are tinted with content_soft and disabled ones with
                        // content_weak. With no context attached, the theme passed is null.
                        if(item.enable) {
                            Context context = fragment.getContext();
                            Resources.Theme theme;
                            if(context != null) {
                                theme = context.getTheme();
                            } else {
                                theme = null;
                            }

                            color = ThemeHelper.resolveThemeColor(theme, com.bratevia.base.R.attr.content_soft);
                        } else {
                            Context context = fragment.getContext();
                            Resources.Theme theme;
                            if(context != null) {
                                theme = context.getTheme();
                            } else {
                                theme = null;
                            }

                            color = ThemeHelper.resolveThemeColor(theme, com.bratevia.base.R.attr.content_weak);
                        }

                        // SRC_IN replaces the icon's colors with the tint and keeps only the
                        // icon's alpha.
                        itemHolder.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        holder.itemView.setOnClickListener(new ClickDispatcher5(12, item, fragment));
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("holder");
                    throw null;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int mode = this.viewType;
        Fragment fragment = this.host;
        RecyclerView.ViewHolder holder = null;
        switch(mode) {
            case 0:
                if(parent != null) {
                    // Inflated with attachToRoot false, because RecyclerView attaches the row
                    // itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new ArticleViewHolder((ArticleListFragment)fragment, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 1:
                if(parent != null) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ope_mode_item, parent, false);
                    Intrinsics.checkNotNull(view);
                    return new SelectableItemViewHolder(view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            default:
                if(parent != null) {
                    // type is the SheetItemBean type returned by getItemViewType; a type of 1 gets
                    // a divider row.
                    if(type == 1) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ope_divider, parent, false);
                        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                        return new DividerViewHolder(view);
                    } else {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_dialog_item, parent, false);
                        Intrinsics.checkNotNull(view);
                        BottomItemViewHolder itemHolder = new BottomItemViewHolder(view);
                        // The title, content and icon views are looked up once here and stored in
                        // the holder, so binding does not search for them again.
                        View titleView = view.findViewById(R.id.tv_title);
                        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                        itemHolder.textView = (TextView)titleView;
                        View contentView = view.findViewById(R.id.tv_content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                        itemHolder.content = (TextView)contentView;
                        View iconView = view.findViewById(R.id.iv_icon);
                        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
                        itemHolder.icon = (ImageView)iconView;
                        ((ImageView)iconView).setColorFilter(ThemeHelper.resolveThemeColor(view.getContext().getTheme(), com.bratevia.base.R.attr.content_soft));
                        holder = itemHolder;
                    }

                    return holder;
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
        }
    }

    @Override
    public final long getItemId(int position) {
        // Only mode 0 uses the position as the item id; the other modes keep the adapter default.
        switch(this.viewType) {
            case 0:
                return (long)position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Modes 0 and 1 have a single row type. Mode 2 returns each item's own type, which
        // onCreateViewHolder then receives.
        switch(this.viewType) {
            case 0:
            case 1:
            default:
                return super.getItemViewType(position);
            case 2:
                return ((SheetItemBean) this.items.get(position)).type;
        }
    }
}
