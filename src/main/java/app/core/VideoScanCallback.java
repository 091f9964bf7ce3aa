/*
 * Function used by the video scan files screen that does one of two jobs, chosen by mode. Mode 0
 * takes the scanned media list, drops items whose files cannot be read when only partial media
 * access is granted, and wraps the result in DebugFlags2. Any other mode fills a click report with
 * the fragment's folder path, its folder name, and the type video.
 */
package app.core;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoScanFilesFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class VideoScanCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoScanFilesFragment fragment;
    public final int mode;

    public VideoScanCallback(VideoScanFilesFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Iterable medias = (List) obj;
                // A null list fails at once instead of reaching the filter.
                Intrinsics.checkNotNull(medias);
                int defaultValue = VideoScanFilesFragment.DEFAULT_VALUE;
                this.fragment.getClass();
                VideoScanFilesFragment videoScanFilesFragment = this.fragment;
                // Filtering runs only with partial media access; otherwise the list is passed on
                // unchanged.
                if (AppUtils4.hasPartialMediaPermission()) {
                    // Keep only media whose files can still be accessed
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : medias) {
                        Uri contentUri = ((MediaWrapper) obj2).getContentUri();
                        Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
                        // Items from the external storage documents provider are checked through a
                        // document resolved with the activity. A missing activity or a document
                        // that cannot be resolved counts as unreadable, and the item is dropped.
                        if (Intrinsics.areEqual("com.android.externalstorage.documents", contentUri.getAuthority())) {
                            FragmentActivity activity = videoScanFilesFragment.getActivity();
                            CoverResolver document = activity != null ? CoverResolver.resolveDocument(((MediaWrapper) obj2).getContentUri(), activity) : null;
                            if (document == null || !document.canRead()) {
                                continue;
                            }
                            arrayList.add(obj2);
                        } else if (AppHelper2.isFileUri(((MediaWrapper) obj2).getUri())) {
                            Uri uri = ((MediaWrapper) obj2).getUri();
                            Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
                            if (!AppUtils3.toFile(uri).canRead()) {
                                continue;
                            }
                            arrayList.add(obj2);
                        } else {
                            // Any other URI is kept without a read check.
                            arrayList.add(obj2);
                        }
                    }
                    // The filtered copy replaces medias and keeps the input order.
                    medias = CollectionFunctions.toMutableList(arrayList);
                }
                return new DebugFlags2(medias);
            default:
                ReportBuilder reportClickEvent = (ReportBuilder) obj;
                if (reportClickEvent == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
                    throw null;
                }
                ((AnalyticsEvent) reportClickEvent).setProperty(this.fragment.folderPath, "file_url");
                ((AnalyticsEvent) reportClickEvent).setProperty(this.fragment.folderName, "folder_name");
                ((AnalyticsEvent) reportClickEvent).setProperty("video", "type");
                return Unit.INSTANCE;
        }
    }
}
