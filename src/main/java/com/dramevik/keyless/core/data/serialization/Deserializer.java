package com.dramevik.keyless.core.data.serialization;

import com.dramevik.keyless.core.data.utils.WrongDataFormat;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a message of any of the types it was built with: each type's static builder() is a
 * {@link Serialization.ByteArrayDeserializer}; the first type that reads the bytes gives the message.
 */
public final class Deserializer<T> {

    private final List<Class<? extends T>> types;

    private Deserializer(List<Class<? extends T>> types) {
        this.types = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public T fromByteArray(final byte[] message) {
        for (Class<? extends T> type : types) {
            // A fresh builder for every message, since the builders keep the values they read.
            T value = deserializerOf(type).fromByteArrayIfSupported(message);
            if (value != null) {
                return value;
            }
        }
        throw new WrongDataFormat("No message type reads the given bytes");
    }

    private static <T> Serialization.ByteArrayDeserializer<? extends T> deserializerOf(Class<? extends T> type) {
        try {
            return (Serialization.ByteArrayDeserializer<? extends T>) type.getMethod("builder").invoke(null);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(type.getName() + " has no builder() that reads bytes", e);
        }
    }

    public static final class Builder<T> {

        private final List<Class<? extends T>> types = new ArrayList<>();

        private Builder() {
        }

        @SafeVarargs
        public final Builder<T> addTypes(Class<? extends T>... types) {
            Collections.addAll(this.types, types);
            return this;
        }

        public Deserializer<T> build() {
            return new Deserializer<>(types);
        }
    }
}
