/*
 * Callback bound to a VideoFolderFragment with two behaviors chosen by kind. Kind 0 fills an
 * exposure report with the adapter's folder count and a fixed position source. Any other kind
 * receives a freshly loaded folder list, ends the loading state and replaces the adapter's items.
 * It then shows either the list views or the empty state, and both kinds return Unit.
 */
package app.core;

import kotlin.Unit;

import android.view.View;

import com.tordevio.larkplayer.module.video.VideoFolderFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class VideoFolderAction extends Lambda implements UnaryFunction {
   public final int kind;
   public final VideoFolderFragment fragment;

   public VideoFolderAction(VideoFolderFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      VideoFolderFragment fragment = this.fragment;
      switch(this.kind) {
      case 0:
         ReportBuilder builder = (ReportBuilder)value;
         if(builder != null) {
            MediaFolderAdapter folderAdapter = fragment.adapter;
            // Without an adapter the folder count is reported as 0.
            Integer folderCount = folderAdapter != null ? folderAdapter.items.size() : 0;
            AnalyticsEvent event = (AnalyticsEvent)builder;
            event.setProperty(folderCount, "folder_count");
            event.setProperty("video_folders", "position_source");
            return result;
         } else {
            NullChecks.throwParameterIsNull("$this$reportExposureEvent");
            throw null;
         }
      default:
         Collection folders = (List)value;
         int defaultValue = VideoFolderFragment.DEFAULT_INT;
         fragment.updateLoadingState(false);
         MediaFolderAdapter adapter = fragment.adapter;
         if(adapter != null) {
            // A null list is rejected here before the adapter's items are cleared and replaced.
            NullChecks.checkNotNull(folders);
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(folders);
            adapter.notifyDataSetChanged();
         }

         // A non-empty list shows the list and refresh views and hides the permission and no-data
         // views; a null or empty list switches to the empty state.
         if(folders != null && !folders.isEmpty()) {
            View view = fragment.recyclerView;
            if(view != null) {
               view.setVisibility(View.VISIBLE);
            }

            view = fragment.swipeRefreshLayout;
            if(view != null) {
               view.setVisibility(View.VISIBLE);
            }

            view = fragment.noStoragePermissionView;
            if(view != null) {
               view.setVisibility(View.GONE);
            }

            fragment.hideNoDataTips();
         } else {
            fragment.updateEmptyState();
         }

         return result;
      }
   }
}
