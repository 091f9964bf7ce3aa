/*
 * Coroutine body for a video grid refresh. When the fragment's position source is videos, it folds
 * items of the given list into group wrappers and appends those wrappers to the list. It reports a
 * load_complete exposure event when the target index is new, then has the adapter sort the list
 * and caches its first ten items. The list is changed in place, so the caller sees both the
 * removals and the added wrappers.
 */
package app.core;

import com.tordevio.larkplayer.media.FoldedMediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VideoListRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final int targetIndex;
    public final VideoGridFragment fragment;
    public final ArrayList list;

    public VideoListRefreshJob(final VideoGridFragment fragment, final ArrayList list, final int targetIndex, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
        this.targetIndex = targetIndex;
    }

    /**
     * Builds a fresh job for the continuation and runs its body at once with Unit, so the call
     * completes without suspending and returns Unit.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final VideoListRefreshJob job = (VideoListRefreshJob) create(o, (Continuation) o2);
        final Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new VideoListRefreshJob(this.fragment, this.list, this.targetIndex, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result is a failure.
        KotlinChecks.throwOnFailure(o);
        final ArrayList list2 = this.list;
        final VideoGridFragment fragment = this.fragment;
        List list;
        if (KotlinChecks.areEqual(fragment.getPositionSource(), "videos")) {
            // Under 20 items, only items whose file path passes AppUtils3's path check are folded:
            // they are removed from the list, passed to the handler and replaced by one folder
            // wrapper. For example, 5 items with 2 matches leave 3 items plus the folder.
            if (list2.size() < 20) {
                final SynchronizedLazy preferencesLazy = MediaWrapperUtils.preferencesLazy;
                final VideoGridFragmentHandler handler = new VideoGridFragmentHandler(fragment, 0);
                FoldedMediaWrapper wrapper;
                if (!list2.isEmpty()) {
                    final ArrayList matched = new ArrayList<>();
                    final Iterator iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        final Object item = iterator.next();
                        if (AppUtils3.isWhatsAppPath(((MediaWrapper) item).getFilePath(), false)) {
                            matched.add(item);
                        }
                    }
                    final ArrayList foldable = new ArrayList(matched);
                    if (!foldable.isEmpty()) {
                        // Removing through a HashSet keeps each membership lookup constant-time.
                        list2.removeAll(new java.util.HashSet(foldable));
                        handler.invoke(foldable);
                        wrapper = MediaWrapperUtils.buildWhatsAppFolder(foldable);
                    } else {
                        wrapper = null;
                    }
                } else {
                    wrapper = null;
                }
                if (wrapper != null) {
                    list = AppHelper2.listOfSingle(wrapper);
                } else {
                    list = null;
                }
            }
            else {
                // At 20 or more items, grouping is left to foldMediaByKey, and its result is
                // appended when it is not null.
                final SynchronizedLazy preferencesLazy = MediaWrapperUtils.preferencesLazy;
                list = MediaWrapperUtils.foldMediaByKey(list2, new VideoGridCallback(fragment, 0));
            }
            if (list != null) {
                list2.addAll(list);
            }
            // A null fold result becomes an empty list, so LoadCompleteParams never receives null.
            if (list == null) {
                list = java.util.Collections.emptyList();
            }
        }
        else {
            list = java.util.Collections.emptyList();
        }
        final int lastScrollPosition = fragment.lastScrollPosition;
        final int n = this.targetIndex;
        // The event fires only when the target index differs from the last recorded one, which is
        // then updated, so the same position isn't reported twice in a row.
        if (n != lastScrollPosition) {
            fragment.lastScrollPosition = n;
            final LoadCompleteParams params = new LoadCompleteParams(n, fragment, list);
            final AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Exposure";
            event.setAction("load_complete");
            params.invoke(event);
            event.report();
            list.size();
            fragment.getPositionSource();
            SystemUtils.isDebugLoggerEnabled();
        }
        final VideoGridAdapter adapter = fragment.mVideoAdapter;
        // mVideoAdapter must be set by this point; otherwise this throws for the uninitialised
        // property.
        if (adapter == null) {
            KotlinChecks.throwUninitializedProperty("mVideoAdapter");
            throw null;
        }
        // Sorting covers the whole list, including any folder wrappers just appended.
        adapter.sortItems(list2);
        final SynchronizedLazy preferencesLazy2 = MediaWrapperUtils.preferencesLazy;
        MediaWrapperUtils.cacheFirstTenMedia(list2);
        return Unit.INSTANCE;
    }
}
