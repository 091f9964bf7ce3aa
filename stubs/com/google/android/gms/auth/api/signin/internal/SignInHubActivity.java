// Stand-in for Google Sign-In's hub activity (play-services-auth, not on the build path): a sign-in service,
// so a plain activity that only lets the code that names it compile and run.
package com.google.android.gms.auth.api.signin.internal;

import androidx.fragment.app.FragmentActivity;

public class SignInHubActivity extends FragmentActivity {
}
