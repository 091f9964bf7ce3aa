package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Emoji support for one TextView; this base leaves filters and transformations as they are.
 */
public class LogConfig {
    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public boolean isDisabled() {
        return false;
    }

    public void setHidden(boolean z) {
    }

    public void setSilent(boolean z) {
    }

    public TransformationMethod withTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }
}
