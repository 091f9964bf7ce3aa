/*
 * Inflates or wraps crop_layout and finds its crop image view and overlay by id, failing fast when
 * either is absent. inflate always inflates unattached, adds the root to the parent itself when
 * asked, then hands that root to bind, which casts it to FrameLayout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevio.larkplayer.module.base.widget.crop.CropImageView;
import com.tordevio.larkplayer.module.base.widget.crop.OverlayView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding of crop_layout: the image to crop and the crop frame over it.
 */
public final class CropLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CropImageView viewCrop;
    public final OverlayView viewOverlay;

    private CropLayoutBinding(FrameLayout rootView, CropImageView viewCrop, OverlayView viewOverlay) {
        this.rootView = rootView;
        this.viewCrop = viewCrop;
        this.viewOverlay = viewOverlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CropLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root rather than the parent,
        // which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.crop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropLayoutBinding bind(View root) {
        CropImageView viewCrop = root.findViewById(R.id.view_crop);
        OverlayView viewOverlay = root.findViewById(R.id.view_overlay);
        if (viewCrop == null || viewOverlay == null) {
            // The message names only the first missing id; when both are missing, just view_crop
            // is reported.
            throw new NullPointerException("Missing required view in crop_layout: "
                    + root.getResources().getResourceName(viewCrop == null ? R.id.view_crop : R.id.view_overlay));
        }
        return new CropLayoutBinding((FrameLayout) root, viewCrop, viewOverlay);
    }
}
