package app.cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import storage.KeyValueStorage;

import collection.BoundedFifoList;

import app.obvotia.ProcessedIdStore;

/**
 * Stores recent IDs with a bound.
 * When the item count exceeds the bound, the oldest ID is removed; order of addition is preserved.
 */
public final class RecentIdList extends BoundedFifoList<String> implements ProcessedIdStore {

    public RecentIdList(KeyValueStorage kvs) {
        super(kvs, new TypeToken<List<String>>() {
        }.getType(), new Gson());
    }

    @Override
    public void add(String id) {
        // Appending to a full list drops the oldest ID, keeping at most bound entries; every add
        // rewrites the stored list.
        records.add(id);
        if (records.size() > bound) {
            records.removeFirst();
        }
        final String serializedRecords = gson.toJson(records);
        storage.put(key, serializedRecords);
    }

    @Override
    public boolean contains(String id) {
        return records.contains(id);
    }
}
