// Stand-in for QuickBlox's users.model.QBUser: only the members this app calls.
package com.quickblox.users.model;

public class QBUser {

    private String login;
    private String password;

    public QBUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
