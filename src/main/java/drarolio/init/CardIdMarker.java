/*
 * Holds the key-value storage into which CardIdInitTask writes each card id before initializing
 * it.
 */
package drarolio.init;

import androidx.annotation.NonNull;

import storage.KeyValueStorage;

public final class CardIdMarker {
    public final KeyValueStorage storage;

    public CardIdMarker(@NonNull KeyValueStorage storage) {
        this.storage = storage;
    }
}
