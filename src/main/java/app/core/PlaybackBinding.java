/*
 * Holds two values with plain getters and setters, but binds no variable by id, observes no field
 * changes and draws nothing in executeBindings. Setting a value therefore updates no view. The
 * super call declares zero observable local fields.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.core.ClickDispatcher5;
import app.core.LibraryData;

/**
 * Binding for the playback entry of the library grid; it binds the guide view model and the library entry.
 */
public class PlaybackBinding extends ViewDataBinding {
    public ClickDispatcher5 guideViewModel;
    public LibraryData libraryData;

    public PlaybackBinding(Object component, View root) {
        super(component, root, 0);
    }

    public ClickDispatcher5 getGuideViewModel() {
        return this.guideViewModel;
    }

    public void setGuideViewModel(ClickDispatcher5 guideViewModel) {
        this.guideViewModel = guideViewModel;
    }

    public LibraryData getLibraryData() {
        return this.libraryData;
    }

    public void setLibraryData(LibraryData libraryData) {
        this.libraryData = libraryData;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so code that sets variables by id leaves both fields
        // unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
