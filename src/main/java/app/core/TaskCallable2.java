/*
 * Callable that runs one of two tasks chosen by type. Type 0 launches a coroutine job that saves a
 * purchased message through NewFeatureManager.messageRepository and returns null; it fails if the
 * repository is unset. Any other type groups the current media list by a relative-date label of
 * each item's added date. It returns one LastAddedItem per label.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.other.devtool.DragonActivity;
import com.tordevio.v4.gui.fragment.LastAddedFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {

    public final int type;

    public TaskCallable2(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                int i = DragonActivity.STABLE;
                MessageViewHolder messageRepository = NewFeatureManager.messageRepository;
                // An unset repository is reported as uninitialized instead of launching the job.
                if (messageRepository != null) {
                    MessageConfig config = MessageDefaults.config;
                    BaseViewModel2.launch((scope, continuation) -> new SaveMessageJob(messageRepository, Analytics3.createPurchasedMessage()).run((kotlin.coroutines.Continuation) continuation));
                    return null;
                } else {
                    RuntimeChecks.throwUninitialized("lpMessageRepository");
                    throw null;
                }
            }
            default: {
                int i2 = LastAddedFragment.START_OFFSET;
                ArrayList arrayList = new ArrayList();
                ArrayList<MediaWrapper> mediaList = PlaybackTimer.getMediaList();
                // LinkedHashMap keeps labels in the order their first item appears; for example,
                // items labeled A, B, A give groups A with two items, then B.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object next : mediaList) {
                    String formatRelativeDate = CommonUtils.formatRelativeDate(((MediaWrapper) next).getDateAdded());
                    Object obj = linkedHashMap.get(formatRelativeDate);
                    if (obj == null) {
                        obj = new ArrayList();
                        linkedHashMap.put(formatRelativeDate, obj);
                    }
                    ((List) obj).add(next);
                }
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    // Each group is copied into a new list of MediaWrapper for its LastAddedItem.
                    ArrayList items = new ArrayList();
                    Iterator it = ((Iterable) entry.getValue()).iterator();
                    while (it.hasNext()) {
                        items.add((MediaWrapper) it.next());
                    }
                    // A label must not be null before it becomes an item title.
                    RuntimeChecks.checkNotNull(str);
                    arrayList.add(new LastAddedItem(str, items));
                }
                return arrayList;
            }
        }
    }
}
