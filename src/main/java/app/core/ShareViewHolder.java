/*
 * Share sheet row that shows a target's icon and label and routes its taps: a row with a target
 * asks the adapter's share fragment to share to it, and a row bound with null dismisses that
 * fragment.
 */
package app.core;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One share destination in the share sheet: its icon and label; a tap shares to it. The footer
 * row has no destination and closes the sheet.
 */
public final class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ShareGridAdapter adapter;
    public final ImageView icon;
    public final TextView label;
    public ShareTarget target;

    public ShareViewHolder(ShareGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.icon);
        this.label = view.findViewById(R.id.title);
        view.setOnClickListener(this);
    }

    public final void bind(ShareTarget target) {
        // Stored before the null check so that onClick can tell the footer row, bound with null,
        // from a target row.
        this.target = target;
        if (target == null) {
            return;
        }
        PackageManager pm = itemView.getContext().getPackageManager();
        // A bundled icon resource wins over the app's own icon; the label below follows the same
        // order, resource first.
        if (target.iconRes != 0) {
            icon.setImageResource(target.iconRes);
        } else if (target.info != null) {
            icon.setImageDrawable(target.info.loadIcon(pm));
        }
        if (target.label != 0) {
            label.setText(target.label);
        } else if (target.info != null) {
            label.setText(target.info.loadLabel(pm));
        }
    }

    @Override
    public void onClick(View v) {
        if (target != null) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from where it was first bound.
            adapter.shareFragment.onShareTargetClicked(target, getAdapterPosition());
        } else {
            adapter.shareFragment.dismissAllowingStateLoss();
        }
    }
}
