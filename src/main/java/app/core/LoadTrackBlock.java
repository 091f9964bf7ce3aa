package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine step that hands the queue's neighbouring track to the model's track data, as the
 * library holds it when it is there, else as the queue holds it.
 */
public final class LoadTrackBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaybackQueueViewModel viewModel;
    public final MediaWrapper media;

    public LoadTrackBlock(PlaybackQueueViewModel viewModel, MediaWrapper media, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.media = media;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTrackBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTrackBlock(this.viewModel, this.media, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        MediaWrapper stored = MediaRepository.getInstance().getMedia(this.media.getLocation());
        this.viewModel.mutableTrack.update(stored != null ? stored : this.media);
        return Unit.INSTANCE;
    }
}
