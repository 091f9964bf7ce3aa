/*
 * Continuation for the suspending PrivacyCopyTask.copyFiles. The fields keep that function's
 * locals, such as the current path, results, iterator and current media, across suspensions.
 * invokeSuspend records the resume value and calls copyFiles again with this object, so that call
 * resumes at the step stored in label instead of starting over.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection ALL */
public final class MediaScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PrivacyCopyTask repository;
    public Context context;
    public String currentPath;
    public ArrayList results;
    public Iterator iterator;
    public List mediaList;
    public MediaWrapper currentMedia;
    public Iterable pending;
    public UnlockListener flow;
    public final PrivacyCopyTask owner;

    public MediaScanContinuation(PrivacyCopyTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return PrivacyCopyTask.copyFiles(this.owner, null, null, null, this);
    }
}
