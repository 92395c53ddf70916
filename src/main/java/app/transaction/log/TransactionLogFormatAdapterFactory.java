package app.transaction.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.transaction.model.LogEventStatus;
import com.dramevik.deviceagent.transaction.model.TransactionType;

import java.io.IOException;
import java.util.Date;

import org.immutables.value.Generated;

import transactionlog.AbstractTransactionLogFormat;

/**
 * Gson TypeAdapter factory for {@link TransactionLogFormat TransactionLogFormat}. A TypeAdapter refers
 * to a class that knows how to serialize and deserialize a particular type to JSON
 * and JSON to the type.
 */
@Generated(from = "com.dramevik.deviceagent.transaction.log", generator = "Gsons")
public final class TransactionLogFormatAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (AbstractTransactionLogFormat.class != type.getRawType() && TransactionLogFormat.class != type.getRawType()) {
            return null;
        }
        return (TypeAdapter<T>) new TransactionLogFormatTypeAdapter(gson);
    }

    @Override
    public String toString() {
        return "GsonAdaptersAbstractTransactionLogFormat(TransactionLogFormat)";
    }

    /**
     * A TypeAdapter that converts {@link AbstractTransactionLogFormat} values to JSON and JSON to {@link TransactionLogFormat TransactionLogFormat}.
     */
    @Generated(from = "AbstractTransactionLogFormat", generator = "Gsons")
    public static final class TransactionLogFormatTypeAdapter extends TypeAdapter<AbstractTransactionLogFormat> {
        public final TypeAdapter<Date> dateAdapter;
        public final TypeAdapter<KeyType> keyTypeAdapter;
        public final TypeAdapter<TransactionType> transactionTypeAdapter;
        public final TypeAdapter<LogEventStatus> eventStatusAdapter;

        public TransactionLogFormatTypeAdapter(Gson gson) {
            this.dateAdapter = gson.getAdapter(Date.class);
            this.keyTypeAdapter = gson.getAdapter(KeyType.class);
            this.transactionTypeAdapter = gson.getAdapter(TransactionType.class);
            this.eventStatusAdapter = gson.getAdapter(LogEventStatus.class);
        }

        @Override
        public void write(JsonWriter out, AbstractTransactionLogFormat instance) throws IOException {
            if (instance == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("@timestamp");
            dateAdapter.write(out, instance.getTimestamp());
            String vehicleIds = instance.getVehicleIds();
            if (vehicleIds != null) {
                out.name("vehicleIds");
                out.value(vehicleIds);
            } else if (out.getSerializeNulls()) {
                out.name("vehicleIds");
                out.nullValue();
            }
            String subjectIds = instance.getSubjectIds();
            if (subjectIds != null) {
                out.name("subjectIds");
                out.value(subjectIds);
            } else if (out.getSerializeNulls()) {
                out.name("subjectIds");
                out.nullValue();
            }
            String deviceIds = instance.getDeviceIds();
            if (deviceIds != null) {
                out.name("deviceIds");
                out.value(deviceIds);
            } else if (out.getSerializeNulls()) {
                out.name("deviceIds");
                out.nullValue();
            }
            String keyInfoIds = instance.getKeyInfoIds();
            if (keyInfoIds != null) {
                out.name("keyInfoIds");
                out.value(keyInfoIds);
            } else if (out.getSerializeNulls()) {
                out.name("keyInfoIds");
                out.nullValue();
            }
            String cardIds = instance.getCardIds();
            if (cardIds != null) {
                out.name("cardIds");
                out.value(cardIds);
            } else if (out.getSerializeNulls()) {
                out.name("cardIds");
                out.nullValue();
            }
            String tokenIds = instance.getTokenIds();
            if (tokenIds != null) {
                out.name("tokenIds");
                out.value(tokenIds);
            } else if (out.getSerializeNulls()) {
                out.name("tokenIds");
                out.nullValue();
            }
            KeyType keyType = instance.getKeyType();
            if (keyType != null) {
                out.name("keyType");
                keyTypeAdapter.write(out, keyType);
            } else if (out.getSerializeNulls()) {
                out.name("keyType");
                out.nullValue();
            }
            TransactionType transaction = instance.getTransaction();
            if (transaction != null) {
                out.name("x-transaction");
                transactionTypeAdapter.write(out, transaction);
            } else if (out.getSerializeNulls()) {
                out.name("x-transaction");
                out.nullValue();
            }
            out.name("action");
            out.value(instance.getAction());
            out.name("eventType");
            eventStatusAdapter.write(out, instance.getStatus());
            String parameter1 = instance.getParameter1();
            if (parameter1 != null) {
                out.name("parameter1");
                out.value(parameter1);
            } else if (out.getSerializeNulls()) {
                out.name("parameter1");
                out.nullValue();
            }
            String parameter2 = instance.getParameter2();
            if (parameter2 != null) {
                out.name("parameter2");
                out.value(parameter2);
            } else if (out.getSerializeNulls()) {
                out.name("parameter2");
                out.nullValue();
            }
            out.endObject();
        }

        @Override
        public AbstractTransactionLogFormat read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            TransactionLogFormat.Builder builder = new TransactionLogFormat.Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name.charAt(0)) {
                    case '@':
                        if ("@timestamp".equals(name)) {
                            builder.setTimestamp(dateAdapter.read(in));
                            continue;
                        }
                        break;
                    case 'v':
                        if ("vehicleIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.vehicleIds = in.nextString();
                            continue;
                        }
                        break;
                    case 's':
                        if ("subjectIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.subjectIds = in.nextString();
                            continue;
                        }
                        break;
                    case 'd':
                        if ("deviceIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.deviceIds = in.nextString();
                            continue;
                        }
                        break;
                    case 'k':
                        if ("keyInfoIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.keyInfoIds = in.nextString();
                            continue;
                        } else if ("keyType".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.keyType = keyTypeAdapter.read(in);
                            continue;
                        }
                        break;
                    case 'c':
                        if ("cardIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.cardIds = in.nextString();
                            continue;
                        }
                        break;
                    case 't':
                        if ("tokenIds".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.tokenIds = in.nextString();
                            continue;
                        }
                        break;
                    case 'x':
                        if ("x-transaction".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.transaction = transactionTypeAdapter.read(in);
                            continue;
                        }
                        break;
                    case 'a':
                        if ("action".equals(name)) {
                            builder.setAction(in.nextString());
                            continue;
                        }
                        break;
                    case 'e':
                        if ("eventType".equals(name)) {
                            builder.setStatus(eventStatusAdapter.read(in));
                            continue;
                        }
                        break;
                    case 'p':
                        if ("parameter1".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.parameter1 = in.nextString();
                            continue;
                        }
                        if ("parameter2".equals(name)) {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            builder.parameter2 = in.nextString();
                            continue;
                        }
                        break;
                    default:
                        break;
                }
                in.skipValue();
            }
            in.endObject();
            return builder.build();
        }
    }
}
