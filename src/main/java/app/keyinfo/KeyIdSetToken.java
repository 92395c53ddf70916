/*
 * Captures the generic type Set<String> so Gson can rebuild the stored key id set.
 */
package app.keyinfo;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class KeyIdSetToken extends TypeToken<Set<String>> {
    // intentionally empty
}
