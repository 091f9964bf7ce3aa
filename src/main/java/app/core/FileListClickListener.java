/*
 * Click handler for two kinds of folder entries in a list, chosen by mode. Each click reads the
 * item bound to the holder and returns quietly when the item or the field that mode needs is null.
 * Otherwise it reports a click analytics event. On Android 11 or later it also logs a permission
 * request and opens a folder permission guide; on older versions nothing follows the event.
 */
package app.core;

import android.content.Context;
import android.provider.DocumentsContract;
import android.view.View;

import com.tordevio.v4.gui.mixlist.viewholder.AuthorizeDirectFolderViewHolder;

public final class FileListClickListener implements View.OnClickListener {
    // 0: WhatsApp folder entrance, anything else: other files entrance
    public final int mode;
    public final AuthorizeDirectFolderViewHolder holder;
    public final Context context;

    public FileListClickListener(AuthorizeDirectFolderViewHolder holder, Context context, int i) {
        this.mode = i;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AuthorizeFolderData.FolderInfo folder;
                int defaultIndex = AuthorizeDirectFolderViewHolder.DEFAULT_INDEX;
                // The item is read at click time, so it reflects whatever the holder is bound to
                // at that moment.
                AuthorizeFolderData item = (AuthorizeFolderData) ((ListItemViewHolder) this.holder).item;
                if (!(item == null || (folder = item.info) == null)) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.category = "Click";
                    analyticsEvent.setAction("click_whatsapp_file_list_entrance");
                    analyticsEvent.report();
                    if (SystemUtils.isAtLeastAndroid11()) {
                        Analytics3.logPermissionTypeEvent("permission_request", "document_file_permission", "whatsapp_file_list_entrance", null, null);
                        // Opens the guide on the folder's own tree URI and hands the result to a
                        // handler that wraps this holder.
                        AppVersions.showFolderPermissionGuideDefault(this.context, folder.treeUri, new ClickActionHandler2(20, this.holder), 8);
                        return;
                    }
                    return;
                }
                return;
            default:
                int defaultIndex2 = AuthorizeDirectFolderViewHolder.DEFAULT_INDEX;
                AuthorizeFolderData item2 = (AuthorizeFolderData) ((ListItemViewHolder) this.holder).item;
                if (item2 != null && item2.extra != null) {
                    int type = item2.type;
                    // Type 1 is reported as music; every other value, including 0, is reported as
                    // video.
                    String typeName = type == 1 ? "music" : "video";
                    AnalyticsEvent analyticsEvent2 = new AnalyticsEvent();
                    analyticsEvent2.category = "Click";
                    analyticsEvent2.setAction("click_other_file_list_entrance");
                    analyticsEvent2.setProperty(typeName, "type");
                    analyticsEvent2.report();
                    SystemUtils.refresh();
                    if (SystemUtils.isAtLeastAndroid11()) {
                        Analytics3.logPermissionTypeEvent("permission_request", "document_file_permission", "other_file_list_entrance", null, null);
                        // The item is read again here, and if it has become null the guide falls
                        // back to type 1.
                        AuthorizeFolderData currentItem = (AuthorizeFolderData) ((ListItemViewHolder) this.holder).item;
                        // Points the guide at the root of primary external storage rather than at
                        // a specific folder, with no permission callback.
                        AppVersions.showFolderPermissionGuide(this.context, DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:"), false, currentItem != null ? currentItem.type : 1, PermissionCallbacks.NONE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
