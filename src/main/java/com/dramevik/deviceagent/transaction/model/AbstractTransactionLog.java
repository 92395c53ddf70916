package com.dramevik.deviceagent.transaction.model;

import com.dramevik.deviceagent.KeyType;

import java.util.Date;
import java.util.Set;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * Transaction log statement.
 */
@Value.Immutable
@Gson.TypeAdapters
public interface AbstractTransactionLog {

    /**
     * Transaction log timestamp.
     *
     * @return Log timestamp
     */
    Date getTimestamp();

    /**
     * Vehicle tokens related to transaction.
     *
     * @return Related vehicle tokens
     */
    Set<String> getVehicleIds();

    /**
     * Subject tokens related to transaction.
     *
     * @return Related subject tokens
     */
    Set<String> getSubjectIds();

    /**
     * Device tokens related to transaction.
     *
     * @return Related device tokens
     */
    Set<String> getDeviceIds();

    /**
     * Key info tokens related to transaction.
     *
     * @return Related key info tokens
     */
    Set<String> getKeyInfoIds();

    /**
     * Card tokens related to transaction.
     *
     * @return Related card tokens
     */
    Set<String> getCardIds();

    /**
     * Tokens related to transaction.
     *
     * @return Related tokens
     */
    Set<String> getTokenIds();

    /**
     * Type of related key.
     *
     * @return Type related to transaction, may be {@code null}
     */
    KeyType getKeyType();

    /**
     * Transaction related to log.
     *
     * @return Related transaction type
     */
    TransactionType getTransaction();

    /**
     * Sent action.
     *
     * @return Sent action
     */
    String getAction();

    /**
     * Transaction log result.
     *
     * @return Log result
     */
    LogEventStatus getStatus();

    /**
     * Extra parameter for status.
     *
     * @return Extra parameter, may be {@code null}
     */
    String getParameter1();

    /**
     * Extra parameter two for status.
     *
     * @return Extra parameter, may be {@code null}
     */
    String getParameter2();
}
