/*
 * Collects intents for the parent activities of an activity and starts them together as one task.
 * addFromActivity appends the activity's parent intent after first inserting each further ancestor
 * ahead of it, so the list runs root first. startActivities then launches that list, and iterator
 * walks the same list. The context given at construction is used both to resolve components and to
 * start activities.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackStackBuilder implements Iterable {
    /**
     * Kept root first, so index 0 becomes the root of the started task.
     */
    public final ArrayList backStack = new ArrayList();
    public final Context context;

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    public static BackStackBuilder of(Context context) {
        return new BackStackBuilder(context);
    }

    public final void addFromActivity(Activity activity) {
        Intent parentActivityIntent = null;
        if (activity instanceof SupportParentIntentProvider) {
            parentActivityIntent = ((SupportParentIntentProvider) activity).getSupportParentActivityIntent();
        }
        if (parentActivityIntent == null) {
            parentActivityIntent = SystemUtils.getSupportParentActivityIntent(activity);
        }
        if (parentActivityIntent != null) {
            ComponentName component = parentActivityIntent.getComponent();
            ComponentName componentName = component == null ? parentActivityIntent.resolveActivity(this.context.getPackageManager()) : component;
            // Each ancestor is inserted at this fixed index, so farther ancestors end up before
            // nearer ones. For C whose parent is B, and B's parent A, A is inserted first and B is
            // then appended, giving [A, B]; the activity itself is never added.
            int size = this.backStack.size();
            try {
                Intent parentIntent = SystemUtils.getParentActivityIntent(this.context, componentName);
                while (parentIntent != null) {
                    this.backStack.add(size, parentIntent);
                    parentIntent = SystemUtils.getParentActivityIntent(this.context, parentIntent.getComponent());
                }
                this.backStack.add(parentActivityIntent);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public final void startActivities() {
        ArrayList backStack = this.backStack;
        if (backStack.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        // The array is separate from backStack, and its root slot is replaced by a new Intent, so
        // the stored intents keep their own flags.
        Intent[] intents = (Intent[]) backStack.toArray(new Intent[0]);
        // The root intent starts a fresh task on top of home.
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        // If the batch start reports failure, only the topmost intent is started, in a new task.
        if (!ContextCompat.startActivities(this.context, intents, null)) {
            Intent intent = new Intent(intents[intents.length - 1]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }

    @Override
    public final Iterator iterator() {
        return this.backStack.iterator();
    }
}
