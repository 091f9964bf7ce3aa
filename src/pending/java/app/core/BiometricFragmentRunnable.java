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
    // Kind 0 only clears autoPlay. Any other kind creates the callback on first use, then reuses
    // and starts it.
    switch(kind)
    {
      default: 
        MediaViewModel viewModel = fragment.E;
        if (viewModel.playbackCallback == null)
        {
          viewModel.playbackCallback = new BiometricHandler();
        }
        viewModel.playbackCallback.start();
        return;
      case 0: 
        fragment.E.autoPlay = false;
    }
  }
}
