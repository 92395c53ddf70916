/*
 * Wraps a key-value storage; PushTokenStorage writes its PUSH_STATE entry through it.
 */
package app.push;

import storage.KeyValueStorage;

public final class PushStateStore {

  public final KeyValueStorage storage;
  public PushStateStore(final KeyValueStorage storage) {
    this.storage = storage;
  }

}
