// Stand-in for QuickBlox's users.QBUsers: only the sign-in, to the chat stand-in.
package com.quickblox.users;

import com.google.gson.JsonObject;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

public class QBUsers {

    public static Performer<QBUser> signIn(QBUser user) {
        JsonObject body = new JsonObject();
        body.addProperty("Login", user.getLogin());
        body.addProperty("Password", user.getPassword());
        return new Performer<>("ChatSignIn", body, "User", QBUser.class);
    }
}
