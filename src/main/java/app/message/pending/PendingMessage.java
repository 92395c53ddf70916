/*
 * Holds the four strings needed to send one queued notification: keyInfo id, message id,
 * transaction and transaction id, all set once in the constructor.
 */
package app.message.pending;

import java.io.Serializable;

/**
 * Immutable model of a pending message for sending.
 */
public final class PendingMessage implements Serializable {

    private static final long serialVersionUID = 0;

    private final String keyInfoId;

    private final String messageId;

    private final String transaction;

    private final String transactionId;

    /**
     * No argument is checked, so any of them may be null and is stored as given.
     */
    public PendingMessage(String keyInfoId, String messageId, String transaction, String transactionId) {
        this.keyInfoId = keyInfoId;
        this.messageId = messageId;
        this.transaction = transaction;
        this.transactionId = transactionId;
    }

    public String getKeyInfoId() {
        return keyInfoId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
