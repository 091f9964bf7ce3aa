package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.module.feedback.fragment.BaseFeedbackPage;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.FileSelectItem;

import java.util.LinkedHashSet;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FileSelectClickListener implements View.OnClickListener {

   /**
    * 0 means "add a file" and any other value means "remove this cell's file".
    */
   public final int mode;
   public final app.core.FileSelectViewHolder viewHolder;
   public final app.core.FileSelectAdapter adapter;

   public FileSelectClickListener(app.core.FileSelectViewHolder viewHolder, app.core.FileSelectAdapter adapter, int mode) {
      this.mode = mode;
      this.viewHolder = viewHolder;
      this.adapter = adapter;
   }

    @Override
    public final void onClick(View view) {
        app.core.FileSelectViewHolder holder;
        app.core.FileSelectAdapter selectAdapter;
        switch(this.mode) {
            case 0:
                holder = this.viewHolder;
                selectAdapter = this.adapter;
                // Both captured references must be non-null; a null one throws an NPE naming the
                // capture.
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else if (selectAdapter == null) {
                    Intrinsics.throwParameterIsNullNPE("this$1");
                    throw null;
                } else {
                    // The trailing "add" cell opens the file picker
                    if (holder.getAdapterPosition() == selectAdapter.items.size()) {
                        // In mode 0, a click on any cell except the trailing one does nothing. The
                        // listener must be a FileSelectTarget, or the cast throws.
                        app.core.FileSelectListener listener = selectAdapter.selectionListener;
                        if (listener != null) {
                            app.core.FileSelectTarget target = (app.core.FileSelectTarget) listener;
                            String mimeType = "image/*;video/*;";
                            BaseFeedbackPage page = target.page;
                            switch (target.mode) {
                                case 0: {
                                    FeedbackHomeFragment fragment = (FeedbackHomeFragment) page;
                                    FeedbackState viewModel = fragment.getViewModel();
                                    if (!viewModel.requireFile) {
                                        CategoryItem category = viewModel.selectedCategory;
                                        if (category != null && (category.fileNotFound() || category.fileCannotPlay())) {
                                            mimeType = "*/*";
                                        }
                                    } else {
                                        mimeType = "*/*";
                                    }
                                    FeedbackSession filePicker = fragment.getFilePicker();
                                    app.core.FileSelectAdapter fileSelectAdapter = fragment.fileSelectAdapter;
                                    if (fileSelectAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fileSelectAdapter");
                                        throw null;
                                    }
                                    int size = fileSelectAdapter.items.size();
                                    // With 8 files already chosen, a toast is shown instead of the
                                    // picker; with 7, the picker opens.
                                    if (size >= 8) {
                                        ToastUtils.showShortToast(R.string.feedback_cannot_upload_file_tips);
                                        break;
                                    }
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.PICK");
                                    intent.setType(mimeType);
                                    try {
                                        // The request is started from filePicker.fragment, so that
                                        // fragment receives result code 100.
                                        filePicker.fragment.startActivityForResult(intent, 100);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                                default: {
                                    // The form page applies neither the 8-file cap nor the MIME
                                    // widening.
                                    Fragment fragment = (FormFragment) page;
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.PICK");
                                        intent.setType("image/*;video/*;");
                                        fragment.startActivityForResult(intent, 12121);
                                        break;
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    return;
                }
            default:
                holder = this.viewHolder;
                selectAdapter = this.adapter;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else if (selectAdapter == null) {
                    Intrinsics.throwParameterIsNullNPE("this$1");
                    throw null;
                } else {
                    FileSelectItem item = holder.item;
                    // A cell with no bound item ignores the click.
                    if (item != null) {
                        app.core.FileSelectListener listener = selectAdapter.selectionListener;
                        if (listener != null) {
                            app.core.FileSelectTarget target = (app.core.FileSelectTarget) listener;
                            BaseFeedbackPage page = target.page;
                            switch (target.mode) {
                                case 0: {
                                    FeedbackHomeFragment fragment = (FeedbackHomeFragment) page;
                                    app.core.FileSelectAdapter fileSelectAdapter = fragment.fileSelectAdapter;
                                    if (fileSelectAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fileSelectAdapter");
                                        throw null;
                                    }
                                    // The item is dropped from the list and the grid redrawn. Its
                                    // path is then removed from uploadedFiles, keeping that map in
                                    // step with what is shown.
                                    fileSelectAdapter.items.remove(item);
                                    fileSelectAdapter.notifyDataSetChanged();
                                    FeedbackSession filePicker = fragment.getFilePicker();
                                    String path = item.getPath();
                                    Map selectedFiles = filePicker.uploadedFiles;
                                    selectedFiles.remove(path);
                                    break;
                                }
                                default: {
                                    FormFragment fragment = (FormFragment) page;
                                    app.core.FileSelectAdapter fileSelectAdapter = fragment.fileSelectAdapter;
                                    if (fileSelectAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fileSelectAdapter");
                                        throw null;
                                    }
                                    // Same as above, but the form page tracks selections in its
                                    // selectedFiles set.
                                    fileSelectAdapter.items.remove(item);
                                    fileSelectAdapter.notifyDataSetChanged();
                                    LinkedHashSet selectedPaths = fragment.selectedFiles;
                                    String path = item.getPath();
                                    selectedPaths.remove(path);
                                    break;
                                }
                            }
                        }
                    }

                    return;
                }
        }
    }
}
