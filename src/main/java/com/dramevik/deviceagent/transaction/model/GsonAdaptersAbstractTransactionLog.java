package com.dramevik.deviceagent.transaction.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dramevik.deviceagent.KeyType;

import java.io.IOException;
import java.util.Date;
import java.util.Set;

import org.immutables.value.Generated;

@Generated(from = "com.dramevik.deviceagent.transaction.model", generator = "Gsons")
public final class GsonAdaptersAbstractTransactionLog implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (TransactionLogTypeAdapter.adapts(type)) {
            return (TypeAdapter<T>) new TransactionLogTypeAdapter(gson);
        }
        return null;
    }


    @Override
    public String toString() {
        return "GsonAdaptersAbstractTransactionLog(TransactionLog)";
    }

    @Generated(from = "AbstractTransactionLog", generator = "Gsons")
    private static class TransactionLogTypeAdapter extends TypeAdapter<AbstractTransactionLog> {

        private final TypeAdapter<Date> timestampTypeAdapter;
        public final Date timestampTypeSample = null;
        private final TypeAdapter<KeyType> keyTypeTypeAdapter;
        public final KeyType keyTypeTypeSample = null;
        private final TypeAdapter<TransactionType> transactionTypeAdapter;
        public final TransactionType transactionTypeSample = null;
        private final TypeAdapter<LogEventStatus> statusTypeAdapter;
        public final LogEventStatus statusTypeSample = null;

        TransactionLogTypeAdapter(Gson gson) {
            this.timestampTypeAdapter = gson.getAdapter(Date.class);
            this.keyTypeTypeAdapter = gson.getAdapter(KeyType.class);
            this.transactionTypeAdapter = gson.getAdapter(TransactionType.class);
            this.statusTypeAdapter = gson.getAdapter(LogEventStatus.class);
        }

        private void readField(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            String fieldName = reader.nextName();
            char firstChar = fieldName.charAt(0);
            switch (firstChar) {
            case 'v':
                if ("vehicleIds".equals(fieldName)) {
                    readVehicleIds(reader, builder);
                    return;
                }
                break;
            case 's':
                if ("subjectIds".equals(fieldName)) {
                    readSubjectIds(reader, builder);
                    return;
                }
                if ("status".equals(fieldName)) {
                    readStatus(reader, builder);
                    return;
                }
                break;
            case 'c':
                if ("cardIds".equals(fieldName)) {
                    readCardIds(reader, builder);
                    return;
                }
                break;
            case 'k':
                if ("keyInfoIds".equals(fieldName)) {
                    readKeyInfoIds(reader, builder);
                    return;
                }
                if ("keyType".equals(fieldName)) {
                    readKeyType(reader, builder);
                    return;
                }
                break;
            case 't':
                if ("timestamp".equals(fieldName)) {
                    readTimestamp(reader, builder);
                    return;
                }
                if ("tokenIds".equals(fieldName)) {
                    readTokenIds(reader, builder);
                    return;
                }
                if ("transaction".equals(fieldName)) {
                    readTransaction(reader, builder);
                    return;
                }
                break;
            case 'a':
                if ("action".equals(fieldName)) {
                    readAction(reader, builder);
                    return;
                }
                break;
            case 'd':
                if ("deviceIds".equals(fieldName)) {
                    readDeviceIds(reader, builder);
                    return;
                }
                break;
            case 'p':
                if ("parameter1".equals(fieldName)) {
                    readParameter1(reader, builder);
                    return;
                }
                if ("parameter2".equals(fieldName)) {
                    readParameter2(reader, builder);
                    return;
                }
                break;
            default:
            }
            reader.skipValue();
        }

        static boolean adapts(TypeToken<?> type) {
            return AbstractTransactionLog.class == type.getRawType()
                || TransactionLog.class == type.getRawType();
        }

        private void readTimestamp(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            builder.setTimestamp(this.timestampTypeAdapter.read(reader));
        }

        private void readVehicleIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addVehicleId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addVehicleId(reader.nextString());
            }
        }

        private void readSubjectIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addSubjectId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addSubjectId(reader.nextString());
            }
        }

        private void readDeviceIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addDeviceId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addDeviceId(reader.nextString());
            }
        }

        private void readKeyInfoIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addKeyInfoId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addKeyInfoId(reader.nextString());
            }
        }

        private void readCardIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addCardId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addCardId(reader.nextString());
            }
        }

        private void readTokenIds(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    builder.addTokenId(reader.nextString());
                }
                reader.endArray();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.addTokenId(reader.nextString());
            }
        }

        private void readKeyType(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.setKeyType(this.keyTypeTypeAdapter.read(reader));
            }
        }

        private void readTransaction(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            builder.setTransaction(this.transactionTypeAdapter.read(reader));
        }

        private void readAction(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            builder.setAction(reader.nextString());
        }

        private void readStatus(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            builder.setStatus(this.statusTypeAdapter.read(reader));
        }

        private void readParameter1(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.setParameter1(reader.nextString());
            }
        }

        private void readParameter2(JsonReader reader, TransactionLog.Builder builder) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.setParameter2(reader.nextString());
            }
        }

        private AbstractTransactionLog readLog(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            TransactionLog.Builder builder = TransactionLog.builder();

            reader.beginObject();
            while (reader.hasNext()) {
                readField(reader, builder);
            }
            reader.endObject();
            return builder.build();
        }

        private void writeLog(JsonWriter writer, AbstractTransactionLog object) throws IOException {
            writer.beginObject();
            writer.name("timestamp");
            this.timestampTypeAdapter.write(writer, object.getTimestamp());
            Set<String> vehicleIds = object.getVehicleIds();
            writer.name("vehicleIds");
            writer.beginArray();
            for (String item : vehicleIds) {
                writer.value(item);
            }
            writer.endArray();
            Set<String> subjectIds = object.getSubjectIds();
            writer.name("subjectIds");
            writer.beginArray();
            for (String item : subjectIds) {
                writer.value(item);
            }
            writer.endArray();
            Set<String> deviceIds = object.getDeviceIds();
            writer.name("deviceIds");
            writer.beginArray();
            for (String item : deviceIds) {
                writer.value(item);
            }
            writer.endArray();
            Set<String> keyInfoIds = object.getKeyInfoIds();
            writer.name("keyInfoIds");
            writer.beginArray();
            for (String item : keyInfoIds) {
                writer.value(item);
            }
            writer.endArray();
            Set<String> cardIds = object.getCardIds();
            writer.name("cardIds");
            writer.beginArray();
            for (String item : cardIds) {
                writer.value(item);
            }
            writer.endArray();
            Set<String> tokenIds = object.getTokenIds();
            writer.name("tokenIds");
            writer.beginArray();
            for (String item : tokenIds) {
                writer.value(item);
            }
            writer.endArray();
            KeyType keyType = object.getKeyType();
            if (keyType != null) {
                writer.name("keyType");
                this.keyTypeTypeAdapter.write(writer, keyType);
            } else if (writer.getSerializeNulls()) {
                writer.name("keyType");
                writer.nullValue();
            }
            writer.name("transaction");
            this.transactionTypeAdapter.write(writer, object.getTransaction());
            writer.name("action");
            writer.value(object.getAction());
            writer.name("status");
            this.statusTypeAdapter.write(writer, object.getStatus());
            String parameter1 = object.getParameter1();
            if (parameter1 != null) {
                writer.name("parameter1");
                writer.value(parameter1);
            } else if (writer.getSerializeNulls()) {
                writer.name("parameter1");
                writer.nullValue();
            }
            String parameter2 = object.getParameter2();
            if (parameter2 != null) {
                writer.name("parameter2");
                writer.value(parameter2);
            } else if (writer.getSerializeNulls()) {
                writer.name("parameter2");
                writer.nullValue();
            }
            writer.endObject();
        }

        @Override
        public AbstractTransactionLog read(JsonReader reader) throws IOException {
            return readLog(reader);
        }

        @Override
        public void write(JsonWriter writer, AbstractTransactionLog value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writeLog(writer, value);
            }
        }
    }
}
