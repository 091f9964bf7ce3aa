package app.core;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The feedback form's question input: each change of its text is written back to the form
 * state's content.
 */
public final class TextChangeCallback implements TextViewBindingAdapter.OnTextChanged {
    public final HomeFragmentBinding binding;
    public final int sourceId;

    public TextChangeCallback(HomeFragmentBinding binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        FeedbackState state = this.binding.getVm();
        if (state != null) {
            state.content.setValue(s == null ? null : s.toString());
        }
    }
}
