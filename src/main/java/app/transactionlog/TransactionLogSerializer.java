package app.transactionlog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dramevik.deviceagent.transaction.model.TransactionLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import converter.FieldConverter;
import serialization.adapter.DateTypeAdapter2;
import app.transaction.log.TransactionLogFormat;
import app.transaction.log.TransactionLogFormatAdapterFactory;

/**
 * Serializes a list of {@link TransactionLog} entities into the transaction-log JSON array format.
 */
public final class TransactionLogSerializer {

    /** JSON serializer for the transaction-log format. */
    public final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new TransactionLogFormatAdapterFactory())
            .registerTypeAdapter(Date.class, new DateTypeAdapter2())
            .create();

    public final FieldConverter fieldConverter = new FieldConverter();

    /**
     * Serializes a list of transaction logs into their JSON string representation.
     *
     * @param logs List of transaction logs to be serialized.
     *
     * @return The JSON string containing the serialized transaction logs.
     */
    public final String serializeLogs(final List<TransactionLog> logs) {
        List<TransactionLogFormat> logFormats = new ArrayList<>();
        // A null list throws NullPointerException. An empty list serializes to "[]".
        for (TransactionLog log : logs) {
            // Each log gets a fresh builder, so no field carries over between entries. Output
            // order follows input order.
            final TransactionLogFormat.Builder newBuilder = new TransactionLogFormat.Builder();
            newBuilder.keyType = log.getKeyType();
            newBuilder.transaction = log.getTransaction();
            final TransactionLogFormat.Builder builder = newBuilder
                    .action(log.getAction())
                    .status(log.getStatus())
                    .timestamp(log.getTimestamp());
            // All six id lists go through the same FieldConverter instance, which is shared across
            // calls.
            builder.vehicleIds = fieldConverter.convert(log.getVehicleIds());
            builder.subjectIds = fieldConverter.convert(log.getSubjectIds());
            builder.keyInfoIds = fieldConverter.convert(log.getKeyInfoIds());
            builder.deviceIds = fieldConverter.convert(log.getDeviceIds());
            builder.cardIds = fieldConverter.convert(log.getCardIds());
            builder.tokenIds = fieldConverter.convert(log.getTokenIds());
            builder.parameter1 = log.getParameter1();
            builder.parameter2 = log.getParameter2();
            logFormats.add(builder.build());
        }
        // Date values inside the entries are written by the DateTypeAdapter2 registered above.
        return gson.toJson(logFormats);
    }
}
