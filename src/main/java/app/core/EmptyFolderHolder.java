/*
 * Sets up an empty-result row from a Bundle: key_type picks the title text, the action label and
 * the navigation target, and key_is_item_click decides whether the whole row takes the click or
 * the action and title views take separate clicks. The constructor finds the views and wires
 * EmptyFolderClickListener instances, bindState adjusts label and visibility for the current type,
 * and navigateByType opens the matching screen and then runs dismissAction if one is set.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class EmptyFolderHolder {
    public final Bundle arguments;
    public TextView actionView;
    public boolean isLoading;
    public final ImageView iconView;
    public final Runnable dismissAction;
    public final TextView titleView;
    public View scanFolderView;

    public EmptyFolderHolder(View view, Bundle bundle) {
        // The null check runs before any field is assigned, so a null itemView never reaches
        // findViewById.
        if (view == null) {
            NullChecks.throwParameterIsNull("itemView");
            throw null;
        }
        this.dismissAction = null;
        this.arguments = bundle;
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView textView = this.titleView;
        if (textView != null) {
            // Types 1 and 2 show folders_not_found, type 3 shows videos_not_found, and any other
            // value, including a missing key read as 0, shows songs_not_found.
            int i = bundle.getInt("key_type", 0);
            textView.setText(i != 1 && i != 2 ? i != 3 ? R.string.songs_not_found : R.string.videos_not_found : R.string.folders_not_found);
        }
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        // In item-click mode the constructor returns early, so actionView and scanFolderView stay
        // null; bindState null-checks both and still works.
        if (this.arguments.getBoolean("key_is_item_click", false)) {
            view.setOnClickListener(new EmptyFolderClickListener(this, 0));
            return;
        }
        // This branch needs tv_manage_file in the layout, because the result is used without a
        // null check.
        TextView manageFileView = (TextView) view.findViewById(R.id.tv_manage_file);
        manageFileView.setOnClickListener(new EmptyFolderClickListener(this, 1));
        this.actionView = manageFileView;
        TextView title = this.titleView;
        if (title != null) {
            title.setOnClickListener(new EmptyFolderClickListener(this, 2));
        }
        this.scanFolderView = view.findViewById(R.id.scan_folder);
    }

    public final void navigateByType(Context context) {
        int i = this.arguments.getInt("key_type", 0);
        String string = this.arguments.getString("key_position_source", "");
        // Types 1 and 3 open videos and 2 opens songs; other types open songs while
        // ChartDataRef.filterMusicCount is 0 or less, otherwise open with the stored source (default "").
        if (1 == i || 3 == i) {
            NavigationUtils.openScanFolders(context, "videos");
        } else if (2 == i) {
            NavigationUtils.openScanFolders(context, "songs");
        } else if (ChartDataRef.filterMusicCount <= 0) {
            NavigationUtils.openScanFolders(context, "songs");
        } else {
            NavigationUtils.openHiddenFiles(context, string);
        }
        Runnable runnable = this.dismissAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * The null-context branch is the final else, so a null context reaches NullChecks before any
     * view is touched.
     */
    public final void bindState(Context context) {
        if (context != null) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                // 8 is View.GONE; the icon is hidden for every type.
                imageView.setVisibility(8);
            }
            // Type 1 sets manage_your_scan_lists, type 2 a hidden-folder label, type 3
            // find_more_videos; only other types clear isLoading, show the action view (0 is
            // VISIBLE), make the title clickable, hide the scan-folder view and apply ChartDataRef
            // styling.
            int i = this.arguments.getInt("key_type", 0);
            TextView textView = this.actionView;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        this.isLoading = false;
                        if (textView != null) {
                            textView.setVisibility(0);
                        }
                        TextView title = this.titleView;
                        if (title != null) {
                            title.setClickable(true);
                        }
                        View view = this.scanFolderView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        if (textView != null) {
                            ChartDataRef.styleActionView(textView);
                            return;
                        }
                        return;
                    } else if (textView != null) {
                        textView.setText(R.string.find_more_videos);
                        return;
                    } else {
                        return;
                    }
                } else if (textView != null) {
                    // A count of 0 gives the find_hidden_folders string; a count of 3, for
                    // example, gives the view_hidden_folders plural form for 3 with 3 as its
                    // argument.
                    int size = AppPrefs.getFolderFilter("key_scan_filter_folder").size();
                    textView.setText(size == 0 ? textView.getContext().getString(R.string.find_hidden_folders) : textView.getContext().getResources().getQuantityString(R.plurals.view_hidden_folders, size, Integer.valueOf(size)));
                    return;
                } else {
                    return;
                }
            } else if (textView != null) {
                textView.setText(R.string.manage_your_scan_lists);
                return;
            } else {
                return;
            }
        } else {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
    }
}
