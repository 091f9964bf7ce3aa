package com.google.android.gms.auth.api.signin.internal;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for Google Sign-In's hub activity (play-services-auth, not on the class path): a plain
 * activity that signs nobody in.
 */
public class SignInHubActivity extends FragmentActivity {
}
