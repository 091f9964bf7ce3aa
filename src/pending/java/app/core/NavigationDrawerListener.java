package app.core;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationDrawerListener implements DrawerCallbacks {
    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    public final void onDrawerClosed(View view) {
        NavigationView navigationView2 = this.navigationView;
        // Only events for this navigation view are handled. Other drawer children are ignored.
        if (view == navigationView2) {
            navigationView2.V.stop();
        }
    }

    public final void onDrawerOpened(View view) {
        NavigationView navigationView2 = this.navigationView;
        if (view == navigationView2) {
            PendingCallback pendingCallback = navigationView2.V;
            // A missing V fails here, at the open event, rather than later when the posted action
            // runs.
            Objects.requireNonNull(pendingCallback);
            // This is posted to the view's queue, so it runs after the current open callback
            // returns.
            view.post(new ActionRunnable(22, pendingCallback));
        }
    }
}
