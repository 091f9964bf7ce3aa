package com.tordevio.v4.gui.mixlist.viewholder;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;

import app.core.ClickHandler2;
import app.core.CommonUtils;
import app.core.Exposable;
import app.core.HolderLongClickListener;
import app.core.ItemHolder2;
import app.core.ListItemViewHolder;
import app.core.MediaRecord;
import app.core.MediaTagViewHolder;
import app.core.PlaybackManager2;
import app.core.ReplaceMediaAction;
import app.core.TaskAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Row of a song. Its views are filled by an actions holder that subclasses may choose; a click
 * goes to addToQueue and a long click to onItemClick.
 */
public abstract class AbsAudioViewHolder extends ListItemViewHolder implements Exposable {
    public static final int DEFAULT_VALUE = 0;
    public static final int VIEW_TYPE = 0;

    private final Lazy actionsLazy;

    public AbsAudioViewHolder(Context context, View itemView) {
        super(context, itemView);
        actionsLazy = LazyKt.lazy(new TaskAction(12, this, itemView));
        itemView.setOnClickListener(new ClickHandler2(10, this));
        itemView.setOnLongClickListener(new HolderLongClickListener(this, 3));
    }

    public final ItemHolder2 getActions() {
        return (ItemHolder2) actionsLazy.getValue();
    }

    public ItemHolder2 createActionsHolder(View itemView) {
        return new MediaTagViewHolder(itemView);
    }

    @Override
    public void onBindData(Object data) {
        playMedia((MediaWrapper) data);
    }

    /** Fills the row from the media; a null media leaves it as it is. */
    public void playMedia(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            return;
        }
        getActions().bindMedia(mediaWrapper);
        onBindMedia(mediaWrapper);
    }

    public void onBindMedia(MediaWrapper media) {
    }

    /** Plays the list from the media; without a list, the media alone. */
    public void playMediaList(MediaWrapper media, List<MediaWrapper> list, boolean flag) {
        if (list == null || list.isEmpty()) {
            PlaybackManager2.playMedia(media, true);
            return;
        }
        MediaRecord service = PlaybackManager2.getService("playMediaList");
        service.loadMediaList(new ArrayList<>(list), flag);
        service.playIndex(Math.max(list.indexOf(media), 0));
    }

    /**
     * A click on the row: by default the row's list plays from the media (ReplaceMediaAction, once
     * CommonUtils.onMediaClick has checked it), and it is handled as an item click.
     */
    public void addToQueue(MediaWrapper mediaWrapper) {
        ReplaceMediaAction play = new ReplaceMediaAction(this, mediaWrapper);
        CommonUtils.onMediaClick(context, mediaWrapper, source, null, (media, replace) -> play.invoke(media, replace));
        onItemClick(itemView);
    }

    public void onItemClick(View view) {
    }
}
