package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks the system picker for a folder tree, opening at initialUri when one is set, and hands back
 * the result code and data. The input is not used.
 */
public final class OpenDocumentTreeContract extends ActivityResultContract<String, ActivityResult> {
    public Uri initialUri;

    @Override
    public Intent createIntent(Context context, String input) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        if (this.initialUri != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.initialUri);
        }
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
