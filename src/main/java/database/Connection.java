/*
 * Closeable source of statements and transactions, which also stores typed values under a
 * ValueKey.
 */
package database;

import java.io.Closeable;

import keys.ValueKey;

public interface Connection extends Closeable {

    Statement createStatement();

    TransactionBuilder newTransaction(String transactionId);

    <C> void setValue(QueryResult queryId, ValueKey<C> key, C value);

    <C> QueryResult putValue(ValueKey<C> key, C value);

    /**
     * Redeclared without IOException, so callers need no catch.
     */
    @Override
    void close();

    interface TransactionBuilder {

        Statement start();

        TransactionBuilder withParent(QueryResult queryId);
    }
}
