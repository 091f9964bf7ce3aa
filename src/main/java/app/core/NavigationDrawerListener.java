/*
 * Ties a NavigationView's back handling to its drawer state. The back orchestrator stops listening
 * when that view's drawer closes, and a posted action starts back handling when it opens.
 */
package app.core;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationViewAccess;

import java.util.Objects;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    public final void onDrawerClosed(View view) {
        NavigationView navigationView2 = this.navigationView;
        // The drawer layout may report other drawer views; only events for this NavigationView are
        // acted on.
        if (view == navigationView2) {
            NavigationViewAccess.getBackOrchestrator(navigationView2).stopListeningForBackCallbacks();
        }
    }

    public final void onDrawerOpened(View view) {
        NavigationView navigationView2 = this.navigationView;
        if (view == navigationView2) {
            MaterialBackOrchestrator pendingCallback = NavigationViewAccess.getBackOrchestrator(navigationView2);
            // A missing orchestrator fails here, at the open event, rather than later when the posted action
            // runs.
            Objects.requireNonNull(pendingCallback);
            // The open-side work is posted to the view's queue, while the close side stops
            // listening at once.
            view.post(new ActionRunnable(22, pendingCallback));
        }
    }
}
