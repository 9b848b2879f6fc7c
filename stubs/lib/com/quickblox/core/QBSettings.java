// Stand-in for QuickBlox's core.QBSettings: only where the chat service is.
package com.quickblox.core;

public class QBSettings {

    private static final QBSettings INSTANCE = new QBSettings();

    private String mApiEndpoint;

    public static QBSettings getInstance() {
        return INSTANCE;
    }

    public void setApiEndpoint(String apiEndpoint) {
        mApiEndpoint = apiEndpoint;
    }

    public String getApiEndpoint() {
        return mApiEndpoint;
    }
}
