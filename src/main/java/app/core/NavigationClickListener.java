/*
 * Picks its behavior by kind: kind 3 treats target as a Fragment and sends a back press to that
 * fragment's activity, and every other kind ignores the click.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Toolbar navigation clicks; kind 3 takes the fragment's activity back.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                FragmentActivity activity = ((Fragment) target).getActivity();
                // getActivity() returns null once the fragment is detached, so a late click is
                // dropped instead of failing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default:
                return;
        }
    }
}
