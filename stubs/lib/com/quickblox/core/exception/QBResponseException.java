// Stand-in for QuickBlox's core.exception.QBResponseException: the service's refusal message.
package com.quickblox.core.exception;

public class QBResponseException extends Exception {

    public QBResponseException(String message) {
        super(message);
    }
}
