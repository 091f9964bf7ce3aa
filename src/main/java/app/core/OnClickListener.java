package app.core;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The score guide's feedback input: after each text change the view model decides again whether
 * the feedback can be submitted.
 */
public final class OnClickListener implements TextViewBindingAdapter.AfterTextChanged {
    public final DialogScoreGuideBinding binding;

    public OnClickListener(DialogScoreGuideBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ScoreGuideViewModel viewModel = this.binding.viewModel;
        if (viewModel != null) {
            viewModel.updateEnableSubmit();
        }
    }
}
