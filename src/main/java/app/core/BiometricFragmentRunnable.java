package app.core;

import androidx.biometric.BiometricFragment;

public final class BiometricFragmentRunnable
  implements Runnable
{
  public final int kind;
  public final BiometricFragment fragment;
  
  public BiometricFragmentRunnable(BiometricFragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void run()
  {
    int kind = this.kind;
    BiometricFragment fragment = this.fragment;
    // Kind 0 only clears the dismissed-instantly flag. Any other kind creates the client callback on
    // first use, then tells it of a failed attempt.
    switch(kind)
    {
      default: 
        MediaViewModel viewModel = androidx.biometric.BiometricFragmentAccess.getViewModel(fragment);
        if (viewModel.callback == null)
        {
          viewModel.callback = new BiometricHandler();
        }
        viewModel.callback.onAuthenticationFailed();
        return;
      case 0: 
        androidx.biometric.BiometricFragmentAccess.getViewModel(fragment).enabled = false;
    }
  }
}
