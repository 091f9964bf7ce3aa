/*
 * Looks up the views of the Google login web page screen once, by id, from its root. inflate
 * inflates the layout and binds the result, while bind only wraps a view that is already inflated.
 * The binding has no variables and no observed fields, so its data binding hooks do no work: every
 * variable id is refused and no binding is ever pending.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_webview_google_login: the tool bar, the progress bar, the container that
 * the WebView goes into and the included error view.
 */
public class GoogleLoginWebviewBinding extends ViewDataBinding {
    public final Toolbar toolBar;
    public final ProgressBar progressBar;
    public final FrameLayout webContainer;
    public final ErrorLayout errorLayout;

    public GoogleLoginWebviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolBar = root.findViewById(R.id.tool_bar);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.webContainer = root.findViewById(R.id.webview_container);
        // Requires a view with id error_layout under the root, since the ErrorLayout constructor
        // dereferences whatever findViewById returns.
        this.errorLayout = new ErrorLayout(root.findViewById(R.id.error_layout));
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent instead of the new layout, so
     * the ids are then looked up from the parent.
     */
    public static GoogleLoginWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_webview_google_login, parent, attachToParent));
    }

    public static GoogleLoginWebviewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static GoogleLoginWebviewBinding bind(View view) {
        return new GoogleLoginWebviewBinding(null, view);
    }

    /** The included webview_error_view layout. */
    public static final class ErrorLayout {
        public final View errorView;

        public ErrorLayout(View root) {
            this.errorView = root.findViewById(R.id.error_view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
