// Stand-in for QuickBlox's chat.QBRestChatService: the signed-in user's dialogs, from the chat stand-in.
package com.quickblox.chat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.core.server.Performer;

import java.util.ArrayList;

public class QBRestChatService {

    public static Performer<ArrayList<QBChatDialog>> getChatDialogs() {
        return new Performer<>("ChatDialogs", new JsonObject(), "Dialogs", new TypeToken<ArrayList<QBChatDialog>>() {}.getType());
    }
}
