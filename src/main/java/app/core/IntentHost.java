/*
 * Declares access to a held Intent and a call to refresh it.
 */
package app.core;

import android.content.Intent;

public interface IntentHost {

    Intent getIntent();

    void refreshIntent();

}
