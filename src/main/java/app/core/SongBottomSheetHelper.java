/*
 * Builds and shows the action sheet for one song. showBottomSheet composes a header from title,
 * duration, file size and upper-cased extension, then creates the fragment with this object as its
 * items provider. It stores and shows the fragment, then reports a "click_media_menu" event.
 * getItems reads item beans from that fragment, so it works only after showBottomSheet has set
 * bottomSheet; before that, both branches throw for the uninitialized property.
 */
package app.core;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.SheetHeaderBean;
import com.tordevio.v4.gui.fragment.bottomsheet.SongBottomSheet$show$defaultOperation$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SongBottomSheetHelper implements ItemsProvider {

    public final AppCompatActivity activity;
    public final MediaWrapper mediaWrapper;
    public final String source;
    public final String subtitle;
    public final TaskAction callback;
    public final MediaRepository repository;
    /**
     * Set only by showBottomSheet; getItems checks it before each use.
     */
    public BottomSheetFragment bottomSheet;

    public SongBottomSheetHelper(AppCompatActivity activity, MediaWrapper mediaWrapper, String source, String subtitle, TaskAction taskAction, int i) {
        // Bit 8 of the last argument discards the passed subtitle and bit 16 the passed action,
        // leaving them null; for example, i = 24 clears both.
        subtitle = (i & 8) != 0 ? null : subtitle;
        taskAction = (i & 16) != 0 ? null : taskAction;
        this.activity = activity;
        this.mediaWrapper = mediaWrapper;
        this.source = source;
        this.subtitle = subtitle;
        this.callback = taskAction;
        this.repository = MediaRepository.lock.getSharedComponent();
    }

    @Override
    public final ArrayList getItems() {
        ArrayList newMutableList;
        // A video gets play next, hide and delete, and share is inserted at index 2, so the final
        // order is play next, hide, share, delete.
        if (this.mediaWrapper.isVideo()) {
            SheetItemBean[] sheetItemBeanArr = new SheetItemBean[3];
            BottomSheetFragment bottomSheetFragment = this.bottomSheet;
            if (bottomSheetFragment == null) {
                AppUtils3.throwUninitializedProperty("bottomSheet");
                throw null;
            }
            SheetItemBean sheetItemBean = bottomSheetFragment.playNextItem;
            if (sheetItemBean == null) {
                AppUtils3.throwUninitializedProperty("playNext");
                throw null;
            }
            // The fragment's own bean is changed, so enable stays on for anyone else reading it.
            sheetItemBean.enable = true;
            sheetItemBeanArr[0] = sheetItemBean;
            BottomSheetFragment bottomSheetFragment2 = this.bottomSheet;
            if (bottomSheetFragment2 == null) {
                AppUtils3.throwUninitializedProperty("bottomSheet");
                throw null;
            }
            SheetItemBean sheetItemBean2 = bottomSheetFragment2.hideItem;
            if (sheetItemBean2 == null) {
                AppUtils3.throwUninitializedProperty("hide");
                throw null;
            }
            sheetItemBeanArr[1] = sheetItemBean2;
            BottomSheetFragment bottomSheetFragment3 = this.bottomSheet;
            if (bottomSheetFragment3 == null) {
                AppUtils3.throwUninitializedProperty("bottomSheet");
                throw null;
            }
            sheetItemBeanArr[2] = bottomSheetFragment3.getDeleteItem();
            newMutableList = AppHelper2.newMutableList(sheetItemBeanArr);
            BottomSheetFragment bottomSheetFragment4 = this.bottomSheet;
            if (bottomSheetFragment4 == null) {
                AppUtils3.throwUninitializedProperty("bottomSheet");
                throw null;
            }
            SheetItemBean sheetItemBean3 = bottomSheetFragment4.shareItem;
            if (sheetItemBean3 == null) {
                AppUtils3.throwUninitializedProperty("share");
                throw null;
            }
            sheetItemBean3.enable = true;
            newMutableList.add(2, sheetItemBean3);
        } else {
            // Audio starts with play next. Cloud-drive sources add only a delete item retitled
            // "delete from device", and all other sources add share, hide and delete in that
            // order.
            SheetItemBean[] sheetItemBeanArr2 = new SheetItemBean[1];
            BottomSheetFragment bottomSheetFragment5 = this.bottomSheet;
            if (bottomSheetFragment5 == null) {
                AppUtils3.throwUninitializedProperty("bottomSheet");
                throw null;
            }
            SheetItemBean sheetItemBean4 = bottomSheetFragment5.playNextItem;
            if (sheetItemBean4 == null) {
                AppUtils3.throwUninitializedProperty("playNext");
                throw null;
            }
            sheetItemBean4.enable = true;
            sheetItemBeanArr2[0] = sheetItemBean4;
            newMutableList = AppHelper2.newMutableList(sheetItemBeanArr2);
            // Calling equals on the literal means a null source simply takes the other branch.
            if ("cloud_drive".equals(this.source)) {
                BottomSheetFragment bottomSheetFragment6 = this.bottomSheet;
                if (bottomSheetFragment6 == null) {
                    AppUtils3.throwUninitializedProperty("bottomSheet");
                    throw null;
                }
                SheetItemBean deleteItem = bottomSheetFragment6.getDeleteItem();
                // The title is overwritten on the bean that getDeleteItem returns, not on a copy
                // made here.
                deleteItem.title = R.string.delete_from_device;
                newMutableList.add(deleteItem);
            } else {
                BottomSheetFragment bottomSheetFragment7 = this.bottomSheet;
                if (bottomSheetFragment7 == null) {
                    AppUtils3.throwUninitializedProperty("bottomSheet");
                    throw null;
                }
                SheetItemBean sheetItemBean5 = bottomSheetFragment7.shareItem;
                if (sheetItemBean5 == null) {
                    AppUtils3.throwUninitializedProperty("share");
                    throw null;
                }
                sheetItemBean5.enable = true;
                newMutableList.add(sheetItemBean5);
                BottomSheetFragment bottomSheetFragment8 = this.bottomSheet;
                if (bottomSheetFragment8 == null) {
                    AppUtils3.throwUninitializedProperty("bottomSheet");
                    throw null;
                }
                SheetItemBean sheetItemBean6 = bottomSheetFragment8.hideItem;
                if (sheetItemBean6 == null) {
                    AppUtils3.throwUninitializedProperty("hide");
                    throw null;
                }
                newMutableList.add(sheetItemBean6);
                BottomSheetFragment bottomSheetFragment9 = this.bottomSheet;
                if (bottomSheetFragment9 == null) {
                    AppUtils3.throwUninitializedProperty("bottomSheet");
                    throw null;
                }
                newMutableList.add(bottomSheetFragment9.getDeleteItem());
            }
        }
        return newMutableList;
    }

    public final void showBottomSheet() {
        MediaWrapper mediaWrapper = this.mediaWrapper;
        String title = mediaWrapper.getTitle();
        Object formatFileSize;
        String path;
        Uri uri = mediaWrapper.getOrLoadUri();
        // The size needs a path. Local files are measured on disk, other URIs use the stored file
        // size, and a missing URI or path leaves the size null.
        if (uri != null && (path = uri.getPath()) != null) {
            formatFileSize = SystemUtils.formatFileSize(UriHelper.isLocalFile(uri) ? new File(path).length() : mediaWrapper.getFileSize());
        } else {
            formatFileSize = null;
        }
        if (formatFileSize == null) {
            // A missing size prints as 0, so the subtitle keeps its three parts, for example
            // "<duration> | 0 | MP3".
            formatFileSize = Integer.valueOf(0);
        }
        // The subtitle joins duration, size and extension with " | ", so a local song.mp3 gives
        // "<duration> | <size> | MP3".
        StringBuilder builder = new StringBuilder().append(mediaWrapper.getDurationText()).append(" | ").append(formatFileSize).append(" | ");
        Uri uri2 = mediaWrapper.getOrLoadUri();
        // A null URI passes a null path to getExtensionWithoutDot, and the next check requires the
        // result to be non-null.
        String fileExtension = AppHelper2.getExtensionWithoutDot(uri2 != null ? uri2.getPath() : null);
        AppUtils3.checkNotNullExpressionValue(fileExtension, "getFileExtension(...)");
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "avi" becomes
        // "AVI" even under a Turkish locale.
        String upperCase = fileExtension.toUpperCase(Locale.ROOT);
        AppUtils3.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        builder.append(upperCase);
        SheetHeaderBean sheetHeaderBean = new SheetHeaderBean(title, builder.toString(), null, mediaWrapper.getDisplayCover(), this.mediaWrapper, null, null);
        int headerLayout = R.layout.bottom_sheet_header_square_cover;
        // The default operation receives this helper, tying the sheet's default action back to it.
        SongBottomSheet$show$defaultOperation$1 defaultOperation = new SongBottomSheet$show$defaultOperation$1(this);
        int defaultFlag = BottomSheetFragment.DEFAULT_FLAG;
        BottomSheetFragment createBottomSheetFragment = MediaFactory.createBottomSheetFragment(sheetHeaderBean, headerLayout, defaultOperation, this);
        // Stored before showing, so any getItems call made while the sheet is displayed finds the
        // fragment.
        this.bottomSheet = createBottomSheetFragment;
        DialogUtils.showDialogFragmentSafely(this.activity, createBottomSheetFragment, "song_bottom_sheet");
        // The event is reported after the show request, with the source string passed along.
        PlaybackReporter2.reportTrackEvent(mediaWrapper, "click_media_menu", this.source);
    }
}
