/*
 * Keeps a set of string message identifiers that the parent set persists through key-value storage
 * under one fixed key.
 */
package app.cache;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

import storage.KeyValueStorage;

import collection.PersistentSet;

/**
 * Persistent cache of message identifiers.
 */
public final class MessageIdCache extends PersistentSet<String> {

    public MessageIdCache(KeyValueStorage kvs) {
        super(kvs, "MESSAGES_IDS", new TypeToken<Set<String>>() {
        }.getType());
    }
}
