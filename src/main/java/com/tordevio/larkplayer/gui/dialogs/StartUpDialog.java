package com.tordevio.larkplayer.gui.dialogs;

/**
 * The start-up dialog that the remote config can describe.
 */
public final class StartUpDialog {
    private StartUpDialog() {
    }

    /**
     * The dialog as the remote JSON gives it: its texts, the newest version that still sees it,
     * and the intents its button starts.
     */
    public static final class DialogData {
        public String title;
        public String message;
        public String buttonName;
        public int maxVersion;
        public String primaryIntent;
        public String backupIntent;
    }
}
