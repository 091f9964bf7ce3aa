package app.core;

import com.tordevio.v4.gui.fragment.LocalSearchFragment;

public final class LocalSearchListener extends LambdaBase implements TaskListener2 {
    public final LocalSearchFragment fragment;

    public LocalSearchListener(LocalSearchFragment fragment) {
        super(5);
        this.fragment = fragment;
    }
}
