/*
 * Coroutine body that builds the row list for the privacy folder screen from the playlist
 * manager's items. An empty playlist yields a single empty-state row. Otherwise each media item
 * becomes a video row with its own popup action bound to the view model. If the item count differs
 * from the view model's last recorded count, the body logs an exposure event. It then launches a
 * follow-up action on the IO dispatcher that receives the built rows.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyEmptyViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PrivacyLoadTask extends SuspendLambda implements Function2 {
    public final PrivacyFolderViewModel owner;
    public Object data;

    public PrivacyLoadTask(PrivacyFolderViewModel playerController, Continuation continuation) {
        super(2, continuation);
        this.owner = playerController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh copy that holds the scope, and its body runs at once with Unit as
        // the resume value.
        PrivacyLoadTask privacyLoadTask = (PrivacyLoadTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        privacyLoadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrivacyLoadTask privacyLoadTask = new PrivacyLoadTask(this.owner, continuation);
        privacyLoadTask.data = obj;
        return privacyLoadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed on resume is a failure result, before any work starts.
        Intrinsics.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.data;
        ArrayList arrayList = new ArrayList();
        PrivacyFolderViewModel playerController = this.owner;
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        List items = PlaylistManager.getPlaylistItems();
        if (items.isEmpty()) {
            // A plain object serves as the data of the empty-state row.
            Object mediaWrapper2 = new Object();
            arrayList.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(PrivacyEmptyViewHolder.class), mediaWrapper2, null, null));
        } else {
            List<MediaWrapper> wrapperList = items;

            for (MediaWrapper item : wrapperList) {
                PopupButtonClickAction popupButtonClickAction = new PopupButtonClickAction(playerController);
                // A null item aborts the whole build, because throwParameterIsNull throws and the
                // throw null after it is never reached.
                if (item == null) {
                    Intrinsics.throwParameterIsNull("data");
                    throw null;
                }

                arrayList.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(
                        PrivacyVideoViewHolder.class), item, null, popupButtonClickAction));
            }
        }
        int size = items.size();
        // Report the exposure only when the item count changed.
        if (size != playerController.lastItemCount) {
            // Storing the count before reporting means a reload with the same count reports
            // nothing. For example, with a previous count of 0, loads of 3, 3 and 5 report on the
            // first and third loads only.
            playerController.lastItemCount = size;
            ExposureLogger2 exposureLogger = new ExposureLogger2(size);
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Exposure";
            event.setAction("load_complete");
            // The logger built with the item count is applied to the event before the event is
            // reported.
            exposureLogger.invoke(event);
            event.report();
            Analytics2.flush();
        }
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        Checks.launchCoroutine(coroutineScope, Dispatchers.getIO(), 0,
                new PrivacyListLoadAction(this.owner, arrayList, null), 2);
        return Unit.INSTANCE;
    }
}
