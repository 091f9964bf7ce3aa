package app.core;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPSwitch;

/**
 * The constructor fills only the view references. mPrefs, mSettings and mEnabled stay unset until
 * subclasses assign them through the abstract bind methods.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public SharedPreferences mPrefs;
    public final LPConstraintLayout settingsFirst;
    public final LPConstraintLayout settingsSecond;
    public final LPConstraintLayout settingsThird;
    public final LPSwitch switchTheme;
    public final LPSwitch switchTwo;
    public final LPSwitch switchWindow;
    public SettingsViewModel mSettings;
    public Boolean mEnabled;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public SettingsBinding(Object bindingComponent, View view, LPConstraintLayout settingsFirst, LPConstraintLayout settingsSecond, LPConstraintLayout settingsThird, LPSwitch switchTheme, LPSwitch switchTwo, LPSwitch switchWindow, Toolbar toolbar) {
        // 0 is passed as the count of observed local fields.
        super(bindingComponent, view, 0);
        this.settingsFirst = settingsFirst;
        this.settingsSecond = settingsSecond;
        this.settingsThird = settingsThird;
        this.switchTheme = switchTheme;
        this.switchTwo = switchTwo;
        this.switchWindow = switchWindow;
        this.toolbar = toolbar;
    }

    public abstract void bindPreferences(SharedPreferences prefs);

    public abstract void bindViewModel(SettingsViewModel vm);
}
