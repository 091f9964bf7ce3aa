package app.core;

/**
 * The extra of a privacy folder row: the folder's model, which the row's click reaches.
 */
public final class PopupButtonClickAction {
    public final PrivacyFolderViewModel playerController;

    public PopupButtonClickAction(PrivacyFolderViewModel playerController) {
        this.playerController = playerController;
    }
}
