// Stand-in for QuickBlox's chat.model.QBChatDialog: only the members this app calls.
package com.quickblox.chat.model;

public class QBChatDialog {

    private String name;
    private String lastMessage;
    private long lastMessageDateSent;

    public String getName() {
        return name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /** Seconds since 1970. */
    public long getLastMessageDateSent() {
        return lastMessageDateSent;
    }
}
