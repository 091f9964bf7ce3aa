package app.core;

import android.os.IInterface;

/**
 * The callbacks that the sign-in service answers a sign-in with (SignInServiceStub receives them;
 * a StateListener2 client is handed one).
 */
public interface PlaybackEvent extends IInterface {
}
