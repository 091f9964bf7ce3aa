/*
 * Holds a LocalSearchFragment and produces an RxJava FuncN that merges zipped results through a
 * ComponentHub.
 */
package app.core;

import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rx.functions.FuncN;

public final class LocalSearchListener extends Lambda implements TaskListener2 {
    public final LocalSearchFragment fragment;

    public LocalSearchListener(LocalSearchFragment fragment) {
        // A Kotlin Lambda takes its arity, here five.
        super(5);
        this.fragment = fragment;
    }

    /** Joins the five search results into the page's sections. */
    public FuncN<List> asZipFunction() {
        ComponentHub combiner = new ComponentHub(new ActionDispatcher(22, this));
        // Each zip call hands its argument array to the same combiner and casts the result to
        // List.
        return args -> (List) combiner.combine(args);
    }
}
