/*
 * Kotlin zero-argument function object whose result depends on kind. Kinds 0 and 1 return the
 * title of the cached media info held in payload. Every other kind calls the payload as a
 * one-argument function with false and returns Unit.
 */
package com.tordevio.larkplayer.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.OneArgFunction;
import kotlin.Unit;

public final class MediaInfoTitleFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * For kinds 0 and 1 the payload must be a MediaWrapperUtils.CacheMediaInfo, otherwise a
     * OneArgFunction; a mismatch throws ClassCastException in invoke().
     */
    public MediaInfoTitleFunction(int kind, Object destMediaStore){
        // Tells Kotlin's Lambda base class that the function takes no arguments.
        super(0);
        this.kind = kind;
        payload = destMediaStore;
    }

    @Override
    public final Object invoke(){
        Object obj;
        switch (kind){
            case 0:
                // Both inner branches read the same title, so kinds 0 and 1 give the same result.
                switch (kind){
                    case 0:
                        obj = ((MediaWrapperUtils.CacheMediaInfo) payload).getTitle();
                        break;
                    default:
                        obj = ((MediaWrapperUtils.CacheMediaInfo) payload).getTitle();
                        break;
                }
                break;
            case 1:
                switch (kind){
                    case 0:
                        obj = ((MediaWrapperUtils.CacheMediaInfo) payload).getTitle();
                        break;
                    default:
                        obj = ((MediaWrapperUtils.CacheMediaInfo) payload).getTitle();
                        break;
                }
                break;
            default:
                ((OneArgFunction)payload).invoke(Boolean.FALSE);
                // The call's own result is dropped and Unit is returned instead, as for a Kotlin
                // function that returns no value.
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
