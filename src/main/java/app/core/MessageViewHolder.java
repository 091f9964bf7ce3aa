/*
 * Holds a MessageDao that must not be null; a null argument is rejected through NullChecks under
 * the name lpMessageDao.
 */
package app.core;

public final class MessageViewHolder {
    public final MessageDao messageDao;

    public MessageViewHolder(MessageDao messageDao) {
        if (messageDao == null) {
            NullChecks.parameterIsNull("lpMessageDao");
            throw null;
        }
        this.messageDao = messageDao;
    }
}
