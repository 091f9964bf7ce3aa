/*
 * RecyclerView adapter over a PreferenceGroup tree. updateList walks the tree, sorting each group
 * and collecting every preference into previousItems. For each preference it records a view type
 * from the (class, layout, widget layout) triple and registers this adapter as the change
 * listener. The flattener then decides which rows are visible. A change reported through
 * onPreferenceSelected posts updateRunnable on the handler. getItemViewType turns a row into an
 * index into viewTypes, and onCreateViewHolder reads that same entry back to inflate the row.
 */
package app.core;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceAccess;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * {@link RecyclerView.Adapter} that flattens a tree of {@link Preference}s into a list of rows.
 */
public final class PreferenceAdapter
        extends RecyclerView.Adapter
        implements PreferenceListener {
    /**
     * Receives this adapter at construction and produces the visible rows from the root group in
     * updateList.
     */
    public final PreferenceFlattener flattener;
    /**
     * Scratch key reused by getItemViewType so a lookup allocates nothing. It is never stored in
     * viewTypes itself.
     */
    public TrackInfo2 cachedType = new TrackInfo2();
    /**
     * Rows currently shown; the position argument of every adapter callback indexes into this
     * list.
     */
    public ArrayList visibleItems;
    public final PreferenceGroup rootGroup;
    /**
     * Every preference found by the last walk, including ones not shown. Their listeners are
     * cleared at the start of the next rebuild.
     */
    public ArrayList previousItems;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter.
     */
    public final Handler handler;
    /**
     * The index in this list is the RecyclerView view type. Entries are only ever appended, so an
     * index stays valid for the adapter's lifetime.
     */
    public final ArrayList viewTypes;
    public final UpdateTask updateRunnable = new UpdateTask(8, this);

    public PreferenceAdapter(PreferenceGroup rootGroup) {
        Handler handler = new Handler();

        this.rootGroup = rootGroup;
        this.handler = handler;
        flattener = new PreferenceFlattener(rootGroup, this);
        // The root gets this adapter as listener here, because the recursive walk sets it only on
        // descendants.
        PreferenceAccess.setOnPreferenceChangeInternalListener(rootGroup, this);

        visibleItems = new ArrayList<>();
        previousItems = new ArrayList<>();
        viewTypes = new ArrayList<>();

        // Stable ids must be set here, before any observer attaches, since RecyclerView.Adapter
        // throws if they change once observers are registered. A PreferenceScreen decides through
        // shouldUseGeneratedIds; any other group always uses stable ids.
        if (rootGroup instanceof PreferenceScreen) {
            setHasStableIds(((PreferenceScreen) rootGroup).shouldUseGeneratedIds());
        } else {
            setHasStableIds(true);
        }
        // Builds the first list so the adapter has rows before it is attached.
        updateList();
    }

    public final void addPreferenceRecursive(PreferenceGroup group, ArrayList preferenceList) {
        Preference preference;
        // Sorts the group's preference list in place while holding the group's lock.
        synchronized (group) {
            Collections.sort(PreferenceAccess.getPreferences(group));
        }
        int size = group.getPreferenceCount();
        for (int i = 0; i < size; i++) {
            preference = group.getPreference(i);
            preferenceList.add(preference);
            TrackInfo2 type = new TrackInfo2();
            type.name = preference.getClass().getName();
            type.groupId = preference.getLayoutResource();
            type.itemIndex = preference.getWidgetLayoutResource();

            // Registering types during the walk lets getItemViewType usually find an existing
            // entry. Duplicates are filtered by TrackInfo2 equality.
            if (!viewTypes.contains(type)) {
                viewTypes.add(type);
            }

            if (preference instanceof PreferenceGroup) {
                PreferenceGroup childGroup = ((PreferenceGroup) preference);
                // A nested PreferenceScreen stays one row and its children are not walked, so this
                // pass gives them no listener and no view type.
                if (!(childGroup instanceof PreferenceScreen)) {
                    addPreferenceRecursive(childGroup, preferenceList);
                }
            }

            PreferenceAccess.setOnPreferenceChangeInternalListener(preference, this);
        }
    }

    public final Preference getVisiblePreference(int position) {
        // Returns null for any position outside visibleItems instead of throwing.
        if (position < 0 || position >= visibleItems.size()) {
            return null;
        }
        return ((Preference) visibleItems.get(position));
    }

    /**
     * Clears the listener of every previous row before the walk sets it on every current row, so
     * rows no longer in the tree are left without one.
     */
    public final void updateList() {
        int size = previousItems.size();
        for (int i = 0; i < size; i++) {
            Preference preference = ((Preference) previousItems.get(i));
            PreferenceAccess.setOnPreferenceChangeInternalListener(preference, null);
        }

        // Sized from the previous walk only as a capacity hint; the new walk fills it.
        ArrayList displayedPreferences = new ArrayList(previousItems.size());
        this.addPreferenceRecursive(this.rootGroup, displayedPreferences);
        // Visible rows come from the flattener, while previousItems keeps the full walk.
        this.visibleItems = this.flattener.buildVisibleList(rootGroup);
        this.previousItems = displayedPreferences;

        PreferenceManager comparisonProvider = rootGroup.getPreferenceManager();
        if (comparisonProvider != null) {
            comparisonProvider.getPreferenceComparisonCallback();
        }
        this.notifyDataSetChanged();

        // Each row's detached flag is cleared only after the adapter has been notified.
        for (Object obj : displayedPreferences) {
            Preference preference = (Preference) obj;
            PreferenceAccess.clearWasDetached(preference);
        }
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // -1 is returned for every row when ids are not stable.
        if (!hasStableIds()) {
            return -1;
        }
        return PreferenceAccess.getId(getVisiblePreference(position));
    }

    @Override
    public final int getItemViewType(int position) {
        TrackInfo2 type;
        Preference preference = getVisiblePreference(position);

        // The same key object is rewritten on each call; a new one is made only if cachedType was
        // set to null from outside.
        type = cachedType != null ? cachedType : new TrackInfo2();
        type.name = preference.getClass().getName();
        type.groupId = preference.getLayoutResource();
        type.itemIndex = preference.getWidgetLayoutResource();
        cachedType = type;

        int index = viewTypes.indexOf(type);
        if (index != -1) {
            return index;
        } else {
            index = viewTypes.size();
            // A copy is stored because cachedType is overwritten on the next call, and storing it
            // directly would later change this entry's key. Example: a first unseen type gets
            // index viewTypes.size(), say 3, and onCreateViewHolder later reads entry 3.
            TrackInfo2 copy = new TrackInfo2();
            copy.groupId = cachedType.groupId;
            copy.itemIndex = cachedType.itemIndex;
            copy.name = cachedType.name;
            viewTypes.add(copy);
            return index;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreferenceViewHolder preferenceViewHolder = (PreferenceViewHolder) holder;
        Preference preference = getVisiblePreference(position);
        preference.onBindViewHolder(preferenceViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the index handed out by getItemViewType; groupId holds the row layout and
        // itemIndex the widget layout.
        TrackInfo2 type = ((TrackInfo2) viewTypes.get(viewType));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Drawable drawable;
        // Reads the theme's selectable item background and falls back to the platform list
        // selector when the theme has none.
        TypedArray styledAttributes = parent.getContext().obtainStyledAttributes(null,
                R.styleable.BackgroundStyle);
        drawable = styledAttributes.getDrawable(R.styleable.BackgroundStyle_android_selectableItemBackground);
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(parent.getContext(),
                    android.R.drawable.list_selector_background);
        }
        // Recycled right after the drawable is read, so the array must not be used after this
        // point.
        styledAttributes.recycle();


        View view = inflater.inflate(type.groupId, parent, false);
        // A background that the layout sets itself is kept.
        if (view.getBackground() == null) {
            ViewCompat.setBackground(view, drawable);
        }
        ViewGroup widgetFrame = ((ViewGroup)view.findViewById(android.R.id.widget_frame));
        if (widgetFrame != null) {
            int widgetResId = type.itemIndex;
            // A widget layout of 0 means no widget, so the frame is hidden and takes no space.
            if (widgetResId != 0) {
                inflater.inflate(widgetResId, widgetFrame);
            } else {
                widgetFrame.setVisibility(View.GONE);
            }
        }
        return PreferenceAccess.newViewHolder(view);
    }

    /** A preference of the tree changed: the list is rebuilt on the handler. */
    @Override
    public final boolean onPreferenceSelected(Preference preference) {
        // Removing before posting merges a burst of changes into one pending update.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
        return true;
    }
}
