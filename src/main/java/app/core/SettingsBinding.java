/*
 * Holds the notification settings views and pushes state into them by hand. bind and both inflate
 * overloads end in the constructor, which finds the toolbar and the three switches by id.
 * bindPreferences and setEnabledState store a value and run executeBindings at once, and
 * bindViewModel wires the clicks. The base class's rebind scheduling is not used: invalidateAll
 * does nothing and hasPendingBindings is always false.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPSwitch;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for notification_setting_fragment: the toolbar and the three notification switches, looked
 * up by id. A switch shows its preference only while the system lets the app notify.
 */
public class SettingsBinding extends ViewDataBinding {
    public SharedPreferences mPrefs;
    public final LPSwitch switchOne;
    public final LPSwitch switchTwo;
    public final LPSwitch switchThree;
    public NotificationSettingsListener mSettings;
    public Boolean mEnabled;
    public final Toolbar toolbar;

    public SettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.switchOne = root.findViewById(R.id.switch_one);
        this.switchTwo = root.findViewById(R.id.switch_two);
        this.switchThree = root.findViewById(R.id.switch_three);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.notification_setting_fragment, parent, attachToParent));
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(null, view);
    }

    public boolean getEnabledState() {
        // Null counts as enabled, the same default that executeBindings uses.
        return mEnabled == null || mEnabled;
    }

    public void setEnabledState(boolean enabled) {
        this.mEnabled = enabled;
        // Applied immediately; until preferences are bound, this has no visible effect.
        executeBindings();
    }

    public void bindPreferences(SharedPreferences prefs) {
        this.mPrefs = prefs;
        executeBindings();
    }

    public void bindViewModel(NotificationSettingsListener vm) {
        this.mSettings = vm;
        // Each click passes its switch and that switch's preference key to the listener; changing
        // the listener does not re-run bindings.
        switchOne.setOnClickListener(v -> vm.onSwitchClick(switchOne, "new_songs_notification"));
        switchTwo.setOnClickListener(v -> vm.onSwitchClick(switchTwo, "enable_notifications_headphone_detected"));
        switchThree.setOnClickListener(v -> vm.onSwitchClick(switchThree, "enable_push_notifications"));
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
        // Until preferences are bound, the switches keep their current state.
        if (mPrefs == null) {
            return;
        }
        boolean enabled = mEnabled == null || mEnabled;
        // Missing preferences default to true, so with nothing stored and notifications enabled,
        // every switch shows checked.
        switchOne.setChecked(enabled && mPrefs.getBoolean("new_songs_notification", true));
        switchTwo.setChecked(enabled && mPrefs.getBoolean("enable_notifications_headphone_detected", true));
        switchThree.setChecked(enabled && mPrefs.getBoolean("enable_push_notifications", true));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
