package storage;

/**
 * A store of string values by key.
 */
public interface KeyValueStorage {

    String get(String key, String defaultValue);

    String getString(String key, String defaultValue);

    void put(String key, String value);
}
