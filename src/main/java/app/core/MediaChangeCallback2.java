/*
 * Adapts one three-argument callback shape to four uses chosen by kind. Kinds 0 and 2 pass a map
 * and two MediaWrappers to onMediaChanged and return Unit. Kind 1 forwards three strings to the
 * owner's callback. Any other kind decides a panel transition and returns a Boolean. In
 * onMediaChanged, case 0 repairs a SongsFragment list after a media item is replaced, and the
 * default case, reached from invoke only with kind 2, swaps the new media into a shorts list.
 */
package app.core;

import androidx.constraintlayout.motion.widget.MotionScene;

import android.net.Uri;
import android.text.TextUtils;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.tordevio.larkplayer.gui.audio.SongsFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.mixlist.BaseListFragment;

import java.util.ArrayList;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * kind picks the behaviour, and owner must be of the matching type or the cast fails: 0 a
 * SongsFragment, 1 a FeedbackSession, 2 a MainShortsFragment, any other a
 * MotionAudioPlayerFragment.
 */
public final class MediaChangeCallback2 extends Lambda implements TripleCallback {

    public MediaChangeCallback2(int id, Object outer) {
        // The arity passed to Lambda is always 3, whatever kind is given.
        super(3);
        this.kind = id;
        this.owner = outer;
    }

    public void onMediaChanged(
            Map all,
            MediaWrapper newMedia,
            MediaWrapper oldMedia) {
        String str;
        switch (kind) {
            case 0: {
                if (all == null) {
                    Checks.throwParameterIsNull("<anonymous parameter 0>");
                    throw null;
                } else if (newMedia == null) {
                    Checks.throwParameterIsNull("new");
                    throw null;
                } else if (oldMedia == null) {
                    Checks.throwParameterIsNull("old");
                    throw null;
                } else {
                    // 1. 桥接 owner
                    final SongsFragment fragment = (SongsFragment) owner;

                    // 2. 提取核心数据 (路径，真正的核心)
                    Uri uri = oldMedia.getOrLoadUri();
                    // The old media's URI string is the key for every later lookup; it is null
                    // when the media has no URI.
                    str = uri != null ? uri.toString() : null;

                    Card card = SongsFragment.LOAD_FAIL_CARD;

                    // 3. 校验列表不为空
                    if (fragment.adapter != null) {
                        // 尝试在播放链表中获取实体
                        PlaylistManager manager = PlaylistManager.INSTANCE;
                        // Nothing in case 0 runs when the adapter is null. Otherwise the old path
                        // is looked up in PlaylistManager, and the result, together with the
                        // adapter's card list, decides between reloading, removing one card or
                        // refreshing everything.
                        MediaWrapper mediaByPath = PlaylistManager.getMediaByPath(str);
                        java.util.List list = fragment.adapter.cards;
                        // The list is handled in place only if it exists and the looked-up media
                        // is either absent or already shown as a card; a null list, or media whose
                        // card is missing from the list, leads to the full reload in the else
                        // branch.
                        if (list != null && (mediaByPath == null || list.contains(CardUtil.mediaToCard(mediaByPath)))) {
                            // 本地媒体：重新加载列表
                            if (mediaByPath != null && mediaByPath.isLocalMedia()) {
                                // Known local media triggers a full reload of the local list.
                                fragment.loadLocalList(true);
                            } else {
                                // 路径为空时重新加载列表
                                if (TextUtils.isEmpty(str)) {
                                    // An empty or null path also forces a reload.
                                    fragment.loadLocalList(true);
                                } else {
                                    // 找不到实体时，按路径在列表中查找并删除对应卡片
                                    if (mediaByPath == null) {
                                        // Scans cards by index for one whose address equals the
                                        // path. A path starting with "http" is compared with the
                                        // card's web URL, and any other path with its playable URI
                                        // string. The bound is taken once, which holds because the
                                        // method returns right after the single removal.
                                        int index = 0;
                                        for (int list2Size = list.size(); index < list2Size; ++index) {
                                            Card card2 = fragment.adapter.getCard(index);
                                            if (card2 != null) {
                                                MediaWrapper mediaWrapper = card2.mediaWrapper;
                                                if (mediaWrapper != null) {
                                                    // str is non-null here because TextUtils.isEmpty
                                                    // rejected null above.
                                                    Checks.checkNotNull(str);
                                                    // 原始路径为web地址，取 aliasSource
                                                    String aliasSource;
                                                    if (StringUtils.startsWith(str, "http", false)) {
                                                        aliasSource = mediaWrapper.getWebUrl();
                                                        Checks.checkNotNull(aliasSource);
                                                    } else {
                                                        aliasSource = mediaWrapper.getPlayableUriString();
                                                        Checks.checkNotNull(aliasSource);
                                                    }
                                                    if (Checks.areEqual(str, aliasSource)) {
                                                        // A matching card is dropped from both the
                                                        // fragment's song list and the adapter's cards.
                                                        ArrayList songs = fragment.getSongList();
                                                        if (songs != null) {
                                                            songs.remove(card2);
                                                        }

                                                        MixedListAdapter adapter = fragment.adapter;
                                                        if (index >= 0) {
                                                            java.util.List data = adapter.cards;
                                                            if (index < data.size()) {
                                                                data.remove(index);
                                                                adapter.onCardsChanged();
                                                                adapter.notifyItemRemoved(index);
                                                                // After the removal, the range covers every card
                                                                // that shifted up. For example, with 5 cards and a
                                                                // match at index 2, the list shrinks to 4 and
                                                                // positions 2 and 3 are notified.
                                                                adapter.notifyItemRangeChanged(index, adapter.cards.size() - index);
                                                            }
                                                        }
                                                        // Item 0 is refreshed as well after a removal.
                                                        fragment.adapter.notifyItemChanged(0);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when no card matched the path, or when the media was
                                    // found but is not local; the whole adapter is redrawn.
                                    fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            fragment.loadLocalList(true);
                        }
                    }

                    // Every earlier branch of case 0 throws or returns, so case 0 always ends here
                    // and never runs the default case.
                    break;
                }
            }
            default: {
                if (all == null) {
                    Checks.throwParameterIsNull("<anonymous parameter 0>");
                    throw null;
                } else if (newMedia == null) {
                    Checks.throwParameterIsNull("new");
                    throw null;
                } else if (oldMedia == null) {
                    Checks.throwParameterIsNull("old");
                    throw null;
                } else {
                    // 1. 桥接 owner
                    final BaseListFragment fragment = (MainShortsFragment) owner;

                    int defaultArg = MainShortsFragment.DEFAULT_ARG;
                    int nextIndex = -1;
                    int idx = 0;
                    // Every ItemData whose data is a MediaWrapper with the same playable URI as
                    // the old media gets newMedia as its data. nextIndex ends as the position of
                    // the last such item.
                    Iterable iterable = fragment.getAdapter().getCurrentList();
                    Checks.checkExpressionNotNull(iterable, "getCurrentList(...)");
                    for (Object currentItem : iterable) {
                        int currentIndex = idx + 1;
                        // Guards the position counter against int overflow before it is used.
                        if (idx < 0) {
                            AppHelper2.throwIndexOverflow();
                            throw null;
                        }
                        ItemData current = (ItemData) currentItem;
                        Object currentData = current.data;
                        // When the old media has no URI, no item can match and the list falls
                        // through to loadData.
                        if (currentData instanceof MediaWrapper && oldMedia.getOrLoadUri() != null) {
                            String playableUriString = ((MediaWrapper) currentData).getPlayableUriString();
                            Uri currentUri = oldMedia.getOrLoadUri();
                            if (Checks.areEqual(playableUriString, currentUri != null ? currentUri.toString() : null)) {
                                current.data = newMedia;
                                nextIndex = idx;
                            }
                        }
                        idx = currentIndex;
                    }

                    // A match refreshes only that row; no match reloads the data.
                    if (nextIndex >= 0) {
                        fragment.getAdapter().notifyItemChanged(nextIndex);
                    } else fragment.loadData();
                    break;
                }
            }
        }
    }

    @Override
    public Object invoke(Object all, Object newMedia, Object oldMedia) {
        // Kinds 0 and 2 share this path, and onMediaChanged splits them again by kind.
        Unit mediaChanged;
        switch (kind) {
            case 0: {
                onMediaChanged((Map) all, (MediaWrapper) newMedia, (MediaWrapper) oldMedia);
                mediaChanged = Unit.INSTANCE;
            }
            break;
            case 1: {
                // For kind 1 the three arguments are strings. Only the path must be non-null; the
                // owner's callback, if it is set, receives all three, and Unit is returned either
                // way.
                String p1 = (String) all;
                String p2 = (String) newMedia;
                String p3 = (String) oldMedia;
                if (p1 == null) {
                    Checks.throwParameterIsNull("path");
                    throw null;
                } else {
                    TripleCallback callback = ((FeedbackSession) owner).callback;
                    if (callback != null) {
                        callback.invoke(p1, p2, p3);
                    }
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                onMediaChanged((Map) all, (MediaWrapper) newMedia, (MediaWrapper) oldMedia);
                mediaChanged = Unit.INSTANCE;
            }
            break;
            default: {
                // In the remaining kind the arguments are a transition and two numbers, a slide
                // offset and a velocity, and the Boolean result tells whether the gesture was
                // handled.
                MotionScene.Transition type = (MotionScene.Transition) all;
                float newPanelSliding = ((Number) newMedia).floatValue();
                float newVelocity = ((Number) oldMedia).floatValue();
                boolean handled;
                if (type != null && type.getId() == R.id.show) {
                    MotionAudioPlayerFragment fragment = (MotionAudioPlayerFragment) owner;
                    // The gesture is handled only when the transition id is R.id.show and the mini
                    // bar progress is under 0.1. For example, a progress of 0.2 returns false and
                    // leaves the layout alone.
                    if (fragment.getMiniBarProgress() < 0.1f) {
                        int sheetState = fragment.getSheetState();
                        handled = true;
                        // In sheetState 1 with negative velocity, a slide past 0.085 runs the transition to its
                        // end and anything up to it animates back to the start.
                        if (sheetState == 1 && newVelocity < 0.0f) {
                            if (newPanelSliding > 0.085f) {
                                MotionLayout layout = fragment.motionLayout;
                                // A motionLayout that was never set raises the
                                // uninitialized-property error instead of a NullPointerException.
                                if (layout == null) {
                                    Checks.throwUninitializedProperty("motionLayout");
                                    throw null;
                                }
                                layout.transitionToEnd();
                            } else {
                                MotionLayout layout = fragment.motionLayout;
                                if (layout == null) {
                                    Checks.throwUninitializedProperty("motionLayout");
                                    throw null;
                                }
                                androidx.constraintlayout.motion.widget.MotionLayoutAccess.animateTo(layout, 0.0f);
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
        return mediaChanged;
    }

    /**
     * Chosen at construction and read by both invoke and onMediaChanged.
     */
    public final int kind;
    public final Object owner;
}
