/*
 * Forwards delete handling and editor-info setup to EmojiCompat.
 */
package app.core;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

public class EmojiInputHelper {

   /**
    * EmojiCompat reads the two ints as the lengths to delete before and after the cursor, and
    * isRaw as its in-code-points flag. Its answer is returned unchanged.
    */
   public boolean handleInput(@NonNull InputConnection inputConnection, @NonNull Editable editable, @IntRange(from = 0L) int selectionStart, @IntRange(from = 0L) int selectionEnd, boolean isRaw) {
      return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, selectionStart, selectionEnd, isRaw);
   }

   public void updateEditorInfo(@NonNull EditorInfo editorInfo) {
      // editorInfo is changed only when EmojiCompat.isConfigured() returns true.
      if (EmojiCompat.isConfigured()) {
         EmojiCompat.get().updateEditorInfo(editorInfo);
      }

   }
}
