/*
 * Sends a batch of transaction logs, reporting completion through a Deferred that carries no
 * value.
 */
package transactions;

import com.dramevik.deviceagent.transaction.model.TransactionLog;

import java.util.List;

import async.Deferred;

public interface TransactionUploader {
    Deferred<Void> send(List<TransactionLog> transactions);
}
