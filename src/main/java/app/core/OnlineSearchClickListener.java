/*
 * A one-argument callback whose kind picks the action. Kind 0 reads the search keyword from the
 * view holder's item and the search origin from its extra map, then opens an online search in the
 * given context. Every path returns Unit, so the call's result carries nothing.
 */
package app.core;

import android.content.Context;

import com.tordevio.v4.gui.mixlist.viewholder.OnlineSearchViewHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0: the online search button of a search result list opens the online search for the
 * holder's keyword.
 */
public final class OnlineSearchClickListener extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OnlineSearchClickListener(int kind, Object target, Object argument) {
        // Arity 1: the callback takes one argument, which kind 0 does not read.
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                OnlineSearchViewHolder holder = (OnlineSearchViewHolder) target;
                Context context = (Context) argument;
                String keyword = (String) holder.item;
                // A holder with no keyword has nothing to search, so the call returns without
                // opening anything.
                if (keyword == null) {
                    return Unit.INSTANCE;
                }
                // search_from is read only when extra is a Map and passed on only when it is a
                // String; with extra null, or a non-String value, the empty string is used
                // instead.
                Object searchFrom = holder.extra instanceof Map ? ((Map) holder.extra).get("search_from") : null;
                SearchKt.openOnlineSearch(context, keyword, searchFrom instanceof String ? (String) searchFrom : "", holder.source);
                return Unit.INSTANCE;
            }
            // Kinds other than 0 do nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
