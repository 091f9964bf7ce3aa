/*
 * RecyclerView adapter for a video playlist, one row per MediaWrapper in mediaList, with the row
 * at playingIndex marked current. Binding fills in the cover, title, size and resume progress. It
 * also switches colors, a playing animation and a mask on or off depending on whether the row is
 * current. The caller sets mediaList, playingIndex and clickListener before the list is shown.
 */
package app.core;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaylistAdapter extends RecyclerView.Adapter {
   /**
    * Must be non-null before the RecyclerView queries the adapter, because getItemCount reads its
    * size directly.
    */
   public ArrayList<MediaWrapper> mediaList;
   /**
    * Adapter position of the current row. A value equal to no position, such as -1, leaves every
    * row not current.
    */
   public int playingIndex;
   /**
    * Passed to each view holder when it is created, so a later change reaches only holders created
    * afterwards.
    */
   public DispatchLambda3 clickListener;
   public DelegateHolder3 actionHandler;

   @Override
   public final int getItemCount() {
      return this.mediaList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MediaItemViewHolder4 viewHolder = (MediaItemViewHolder4) holder;
      // A null holder throws through NullChecks instead of binding.
      if (viewHolder != null) {
         Object item = this.mediaList.get(position);
         NullChecks.checkNotNullValue(item, "get(...)");
         MediaWrapper media = (MediaWrapper) item;
         int shown = 0;
         boolean isCurrent;
         if (position == this.playingIndex) {
            isCurrent = true;
         } else {
            isCurrent = false;
         }

         // Throughout binding, 0 is View.VISIBLE and 8 is View.GONE.
         viewHolder.itemView.setVisibility(0);
         SystemUtils.loadMediaCover(viewHolder.coverView, media, null);
         String title;
         // Video rows show the display title and other media show the plain title.
         if (media.isVideo()) {
            title = media.getDisplayTitle();
         } else {
            title = media.getTitle();
         }

         LPTextView titleView = viewHolder.titleView;
         titleView.setText((CharSequence) title);
         LottieAnimationView playingView = viewHolder.playingView;
         NullChecks.checkNotNullValue(playingView, "mIvPlaying");
         int visibility;
         if (isCurrent) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         playingView.setVisibility(visibility);
         int[] colorAttrs = new int[]{com.bratevia.base.R.attr.positive_content, com.bratevia.base.R.attr.content_main};
         Resources.Theme theme = viewHolder.itemView.getContext().getTheme();
         NullChecks.checkNotNullValue(theme, "getTheme(...)");
         // Theme colors for the two attributes are registered and selected by the activated state.
         // The setTextColor call below then applies a fixed night color chosen by the same flag.
         titleView.setAttrColorList(theme, colorAttrs);
         titleView.setActivated(isCurrent);
         Resources resources = viewHolder.itemView.getContext().getResources();
         int colorRes;
         if (isCurrent) {
            colorRes = com.bratevia.base.R.color.night_positive_content;
         } else {
            colorRes = com.bratevia.base.R.color.night_content_main;
         }

         titleView.setTextColor(resources.getColor(colorRes));
         TextView sizeView = viewHolder.sizeView;
         // The size text is marked selected on the current row only.
         sizeView.setSelected(isCurrent);
         sizeView.setText((CharSequence) ThemeExtensionsKt.formatMediaSize(viewHolder.itemView.getContext(), media));
         View playingMaskView = viewHolder.playingMaskView;
         NullChecks.checkNotNullValue(playingMaskView, "mIvPlayingMask");
         if (isCurrent) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         playingMaskView.setVisibility(visibility);
         // The current row runs the animation only while PlaybackManager2 reports playing;
         // otherwise it is paused. Other rows stop it and hide it.
         if (isCurrent) {
            playingView.setVisibility(0);
            if (PlaybackManager2.isPlaying()) {
               playingView.playAnimation();
            } else {
               playingView.pauseAnimation();
            }
         } else {
            playingView.cancelAnimation();
            playingView.setVisibility(8);
         }

         // Duration and position are converted from milliseconds to whole seconds by truncating
         // division, so max and progress share one unit. For example, 95,500 ms gives a max of 95,
         // and a position of 30,000 ms gives a progress of 30.
         int durationSeconds = (int) (media.getDuration() / (long) 1000);
         long playbackPosition = media.getPlaybackPosition();
         LinearProgressIndicator progressView = viewHolder.progressView;
         // A holder may come without a progress view, so every use of it is guarded.
         if (progressView != null) {
            NavigationUtils.setIndicatorColor(progressView, com.bratevia.base.R.attr.brand_content);
         }

         if (progressView != null) {
            progressView.setMax(durationSeconds);
         }

         if (progressView != null) {
            progressView.setProgress((int) (playbackPosition / (long) 1000));
         }

         if (progressView != null) {
            int progressVisibility;
            // The progress bar is visible (shown is 0) only on rows that are not current and that
            // VideoUtils considers eligible for resume.
            if (VideoUtils.isEligibleForResume(media) && !isCurrent) {
               progressVisibility = shown;
            } else {
               progressVisibility = 8;
            }

            progressView.setVisibility(progressVisibility);
         }

      } else {
         NullChecks.throwParameterIsNull("holder");
         throw null;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // A null parent throws through NullChecks.
      if (parent != null) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         int layoutId = R.layout.item_video_playlist;
         View view = inflater.inflate(layoutId, parent, false);
         NullChecks.checkNotNullValue(view, "inflate(...)");
         // Each holder is inflated from the playlist item layout and gets the adapter's current
         // clickListener.
         return new MediaItemViewHolder4(view, this.clickListener);
      } else {
         NullChecks.throwParameterIsNull("parent");
         throw null;
      }
   }
}
