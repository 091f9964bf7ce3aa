/*
 * A zero-argument callback bound to a HiddenMediasFragment, whose invoke picks its action from
 * kind. Kind 0 passes the filter switch's checked state to the view model's ListenMVConfig through
 * updateHideMvStatus, then calls updateProgress(1) on the shared component. Kind 1 stores the same
 * switch state as the scan_filter_video_by_time preference and calls updateProgress(0). Any other
 * kind returns the fragment's HiddenMediasViewModel. Kinds 0 and 1 need the fragment's binding to
 * be set and end in an exception when it is null.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.ListenMVConfig;
import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;

import java.util.HashSet;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HiddenMediaAction extends Lambda implements NoArgFunction, kotlin.jvm.functions.Function0 {

    public final int kind;
    public final HiddenMediasFragment fragment;

    public HiddenMediaAction(HiddenMediasFragment hiddenMediasFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = hiddenMediasFragment;
    }

    @Override
    public final Object invoke() {
        // The component is read before the switch and is used only by kinds 0 and 1.
        AppHelper3 appComponent = MediaRepository.lock;
        int i = this.kind;
        HiddenMediasFragment hiddenMediasFragment = this.fragment;

        switch (i) {
            case 0:
                int i2 = HiddenMediasFragment.DEFAULT_FILTER_INDEX;
                HiddenMediasViewModel viewModel = (HiddenMediasViewModel) hiddenMediasFragment.viewModel.getValue();
                ScanSettingsBindingBase scanSettingsBindingBase = hiddenMediasFragment.binding;
                // The switch's checked state is read at invoke time, so it reflects the switch as
                // it is when the callback runs, not when the callback was built.
                if (scanSettingsBindingBase != null) {
                    boolean checked = scanSettingsBindingBase.switchFilter.isChecked();
                    ((ListenMVConfig) viewModel.listenMvConfig.getValue()).updateHideMvStatus(checked);
                    // Kind 0 reports progress value 1 and kind 1 reports 0; that number is the
                    // only difference in how the two notify the shared component.
                    appComponent.getSharedComponent().updateProgress(1);
                    return Unit.INSTANCE;
                }
                // This path runs only when binding is null. The throw null after the helper
                // ensures the case ends in an exception even if the helper returns.
                KotlinChecks.throwUninitializedProperty("binding");
                throw null;
            case 1:
                int i3 = HiddenMediasFragment.DEFAULT_FILTER_INDEX;
                HiddenMediasViewModel viewModel2 = (HiddenMediasViewModel) hiddenMediasFragment.viewModel.getValue();
                ScanSettingsBindingBase scanSettingsBindingBase2 = hiddenMediasFragment.binding;
                if (scanSettingsBindingBase2 != null) {
                    boolean checked2 = scanSettingsBindingBase2.switchFilter.isChecked();
                    HashSet filterSet = CustomFolders.extraFilters;
                    // The preference is written through the application instance rather than the
                    // fragment, and it is applied before progress is reported.
                    PrefsEditor editor = AppUtils2.getPreferences(LarkPlayerApplication.instance);
                    editor.putBoolean("scan_filter_video_by_time", checked2);
                    editor.apply();
                    appComponent.getSharedComponent().updateProgress(0);
                    return Unit.INSTANCE;
                }
                KotlinChecks.throwUninitializedProperty("binding");
                throw null;
            default:
                // Builds a new ViewModelProvider on each call and returns the fragment's view model
                // for the class.
                return (HiddenMediasViewModel) new androidx.lifecycle.ViewModelProvider(hiddenMediasFragment).get(HiddenMediasViewModel.class);
        }
    }
}
