/*
 * A coroutine body that trims the video grid to 10 items. It acts only when the list has more than
 * 10 items and the fragment's lazy empty-view text is empty. It then detaches the fragment's media
 * listener, sorts the list through the adapter, gives the adapter the first 10 items, and shows
 * the empty state if the fragment's view exists. invoke builds a fresh job through create and runs
 * invokeSuspend directly, always returning Unit.
 */
package app.core;

import android.text.TextUtils;

import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VideoGridUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public Object items;
    public final VideoGridFragment fragment;

    public VideoGridUpdateJob(VideoGridFragment fragment, Object items, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // The first argument becomes the obj of create, which ignores it; the new job reuses this
        // job's fragment and items.
        VideoGridUpdateJob job = (VideoGridUpdateJob) create(list, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension points, so it runs to completion inside this call.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is the coroutine scope; the job works on the items it was made with.
        return new VideoGridUpdateJob(fragment, items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        RuntimeChecks.throwOnFailure($result);
        List list = (List) this.items;
        // For example, 8 items, or any non-empty text, returns with nothing changed, while 12
        // items with empty text carry on.
        if (list.size() <= 10 || !TextUtils.isEmpty((String) fragment.lazyEmptyView.getValue())) {
            return Unit.INSTANCE;
        }
        VideoGridFragment.clearMediaListener(fragment);
        VideoGridAdapter videoGridAdapter = fragment.mVideoAdapter;
        // mVideoAdapter is checked each time it is read, and a null is reported as an
        // uninitialized property.
        if (videoGridAdapter == null) {
            RuntimeChecks.throwUninitialized("mVideoAdapter");
            throw null;
        }
        videoGridAdapter.sortItems(list);
        // The sublist is taken after sortItems, so it follows whatever order sortItems leaves in
        // list; subList is a view backed by items, not a copy.
        List list2 = list.subList(0, 10);
        VideoGridAdapter videoGridAdapter2 = fragment.mVideoAdapter;
        if (videoGridAdapter2 == null) {
            RuntimeChecks.throwUninitialized("mVideoAdapter");
            throw null;
        }
        videoGridAdapter2.setItems(list2);
        if (fragment.isViewCreated()) {
            fragment.showEmptyOnUiThread();
        }
        fragment.hashCode();
        SystemUtils.isDebugLoggerEnabled();
        return Unit.INSTANCE;
    }
}
