/*
 * Keeps a set of keyInfo ids that is loaded from storage under "TO_SYNCHRONIZE" when constructed
 * and written back as JSON after each add or remove. Reads through get work on a copy.
 */
package app.keyinfo.sync;

import com.google.gson.reflect.TypeToken;

import app.auth.SynchronizeStorage;

import json.GsonFactory;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import storage.KeyValueStorage;

/**
 * Stores {@code keyInfoId}s of KeyInfos which should be synchronized.
 */
public final class PendingSyncIds implements SynchronizeStorage {

    public static final Type STRING_SET_TYPE = new TypeToken<Set<String>>() {
    }.getType();
    public Set<String> ids;
    public final KeyValueStorage storage;

    public PendingSyncIds(KeyValueStorage storage) {
        this.storage = storage;
        load();
    }

    public void load() {
        String json = storage.getString("TO_SYNCHRONIZE", null);
        // An absent or empty stored string starts an empty set instead of being parsed.
        if (json != null && json.length() > 0) {
            ids = Collections.synchronizedSet(GsonFactory.getGson().fromJson(json, STRING_SET_TYPE));
        } else {
            ids = Collections.synchronizedSet(new HashSet<>());
        }
    }

    /**
     * Adds a {@code keyInfoId} to the storage.
     *
     * @param keyInfoId the identifier of a keyInfo
     */
    public synchronized void add(String keyInfoId) {
        // Adding a duplicate id leaves the set as it was but still rewrites storage.
        ids.add(keyInfoId);
        // The whole set is written inside the synchronized method, so the stored JSON matches the
        // set after this change.
        final String recordsJson = GsonFactory.getGson().toJson(ids);
        storage.put("TO_SYNCHRONIZE", recordsJson);
    }

    @Override
    public Set<String> get() {
        // The returned snapshot does not change when add or remove is called later.
        return new HashSet<>(ids);
    }

    @Override
    public synchronized void remove(String keyInfoId) {
        ids.remove(keyInfoId);

        final String recordsJson = GsonFactory.getGson().toJson(ids);
        storage.put("TO_SYNCHRONIZE", recordsJson);
    }
}
