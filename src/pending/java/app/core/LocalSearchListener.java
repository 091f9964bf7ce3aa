package app.core;

import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import kotlin.jvm.internal.Lambda;

public final class LocalSearchListener extends Lambda implements TaskListener2 {
    public final LocalSearchFragment fragment;

    public LocalSearchListener(LocalSearchFragment fragment) {
        super(5);
        this.fragment = fragment;
    }
}
