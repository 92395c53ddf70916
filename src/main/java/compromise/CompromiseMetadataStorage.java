/*
 * Keeps a persistent queue of compromise metadata payloads in the given key-value storage, named
 * by the string "COMPROMISE_METADATA".
 */
package compromise;

import app.storage.queue.PersistentQueue;
import compromise2.CompromiseMetadataPayload;
import storage.KeyValueStorage;

public final class CompromiseMetadataStorage extends PersistentQueue<CompromiseMetadataPayload> {
    public CompromiseMetadataStorage(KeyValueStorage keyValueStorage) {
        super(keyValueStorage, "COMPROMISE_METADATA", CompromiseMetadataPayload.class);
    }
}
