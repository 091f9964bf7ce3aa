/*
 * A RecyclerView holder that is also a LifecycleOwner. Its LifecycleRegistry comes from a lazy
 * value: the constructor moves it to CREATED and each bind moves it to RESUMED. A listener
 * attached to the view receives the holder for attach and detach changes. Bound data is stored as
 * a view tag under viewholder_media, and isBoundTo compares against that tag. The click helpers
 * give one shared listener object to the root and any extra views. The callback and interceptor
 * fields, set through the setters, stay on the holder for those listener objects to use.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public class MediaViewHolder extends RecyclerView.ViewHolder
        implements LifecycleOwner {
    public static final int DEFAULT_KIND;

    public final SynchronizedLazy contextLazy;
    public final View rootView;
    public Function0 clickInterceptor;

    public final SynchronizedLazy lifecycleLazy;

    public TripleCallback onViewClick;
    
    public TripleCallback onViewLongClick;

    static {
        DEFAULT_KIND = 0;
    }

    public MediaViewHolder(View view) {
        super(view);

        // A null view is rejected with an NPE that names the parameter, before the superclass
        // state is used.
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("view");
            throw null;
        }

        rootView = view;
        
        new SparseArray();

        // LazyProvider index 0 backs the context and index 1 backs the lifecycle registry. Neither
        // is created until first read.
        contextLazy = LazyFactory2.lazy(new LazyProvider(this, 0)::invoke);
        lifecycleLazy = LazyFactory2.lazy(new LazyProvider(this, 1)::invoke);

        hashCode();

        SystemUtils.isDebugLoggerEnabled();

        // This first read creates the registry and moves it to CREATED before the view can be
        // attached.
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);

        // The listener gets this holder so that view attach and detach can act on its lifecycle.
        view.addOnAttachStateChangeListener(
                new LifecycleAttachListener(
                        this));
    }

    @NotNull
    public Context getContext() {
        Object value = contextLazy.getValue();

        // Throws if the lazy value resolved to null, so callers of getContext never see null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");

        return (Context)value;
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    @NotNull
    public final View getView() { return rootView; }

    public void bind(Object data) {
        // Stores the data under a fixed id. isBoundTo later compares against it with equals.
        itemView.setTag(R.id.viewholder_media, data);

        hashCode();

        SystemUtils.isDebugLoggerEnabled();
        
        // LifecycleRegistry steps through the intermediate states, so observers see STARTED before
        // RESUMED on the first bind.
        getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
    }

    /**
     * One dispatcher is shared by every view. includeSelf decides whether the root view also gets
     * it, and null entries in views are skipped.
     */
    public final void setClickListeners(boolean includeSelf, View... views) {

        ClickDispatcher2
                clickDispatcher = new ClickDispatcher2(1, this);

        if (includeSelf) ClickUtils.setSafeClickListener(
                clickDispatcher, rootView);

        int length = views.length;

        for (int i = 0; i < length; i++) {
            View view = views[i];
            if (view != null) ClickUtils.setSafeClickListener(
                    clickDispatcher, view);
        }
    }

    public final void setLongClickListeners(View... views) {
        
        LongClickListener
                longClickListener = new LongClickListener(this);

        // Unlike setClickListeners, the root view always gets the long-click listener.
        rootView.setOnLongClickListener(longClickListener);

        for (View view : views) {
            
            if (view != null) view.setOnLongClickListener(longClickListener);
        }
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry)lifecycleLazy.getValue();
    }

    public final boolean isBoundTo(MediaWrapper media) {
        if (media != null) {

            Object tag = itemView.getTag(R.id.viewholder_media);

            // Returns false for a holder that was never bound, because its tag is still null.
            return Intrinsics.areEqual(tag, media);
        }

        // Null media throws an NPE that names the parameter, instead of returning false.
        Intrinsics.throwParameterIsNullNPE("media");

        throw null;
    }

    public final void setClickInterceptor(
            @Nullable Function0 interceptor) { clickInterceptor = interceptor; }

    public final void setOnViewClick(@Nullable TripleCallback viewClick) {
        onViewClick = viewClick;
    }

    public final void setOnViewLongClick(
            @Nullable TripleCallback viewLongClick) {
                onViewLongClick = viewLongClick;
    }
}
