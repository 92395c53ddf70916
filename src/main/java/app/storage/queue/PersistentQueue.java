package app.storage.queue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import storage.KeyValueStorage;

/**
 * Persistent queue implementation backed by a {@link KeyValueStorage},
 * which provides persistence by storing the queue as JSON string.
 * <p>
 * A queue that starts empty is a {@link ConcurrentLinkedQueue}.
 * Operations on queue elements are not atomic which may cause problems when writing element modification.
 */
public class PersistentQueue<T> {

    public final KeyValueStorage storage;
    public final String key;
    public final Gson gson;
    public final Class<T> elementClass;
    public Queue<T> queue;

    public PersistentQueue(KeyValueStorage storage, String key, Class<T> elementClass, Gson gson) {
        this.storage = storage;
        this.key = key;
        this.elementClass = elementClass;
        this.gson = gson;
        this.load();
    }

    public PersistentQueue(KeyValueStorage storage, String key, Class<T> elementClass) {
        this(storage, key, elementClass, new Gson());
    }

    /**
     * A missing or empty stored value starts an empty queue; otherwise the stored JSON is parsed
     * into the queue.
     */
    public final void load() {
        String json = storage.getString(key, null);
        if (json != null && json.length() > 0) {
            final Type collectionType = new TypeToken<Queue<T>>() {
            }.getType();
            queue = gson.fromJson(json, collectionType);
        } else {
            queue = new ConcurrentLinkedQueue<>();
        }
    }

    /**
     * Adds an element to the queue end and stores updated representation to storage.
     */
    public final void enqueue(T data) {
        queue.add(data);
        // Every change rewrites the whole queue under key, so each write grows with queue length.
        final String recordsJson = gson.toJson(queue);
        storage.put(key, recordsJson);
    }

    /**
     * Return first element from the queue, the element is not removed.
     *
     * @return copy of the first element or null if queue is empty
     */
    public final T peek() {
        // The head is copied through JSON, so changes to the result do not reach the queue. An
        // empty queue gives "null", which parses back to null.
        String json = gson.toJson(queue.peek());
        return gson.fromJson(json, elementClass);
    }

    /**
     * Removes head of the queue and stores updated representation to storage.
     */
    public final void dequeue() {
        // remove() throws on an empty queue, so call this only after peek returned an element.
        queue.remove();
        final String recordsJson = gson.toJson(queue);
        storage.put(key, recordsJson);
    }

}
