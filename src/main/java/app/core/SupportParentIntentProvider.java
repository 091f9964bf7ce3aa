/*
 * Declares a single call that supplies the Intent for the parent activity.
 */
package app.core;

import android.content.Intent;

public interface SupportParentIntentProvider {

  Intent getSupportParentActivityIntent();
}
