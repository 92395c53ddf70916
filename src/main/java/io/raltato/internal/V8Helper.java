/*
 * Static J2V8 helpers that read typed values from V8 objects with a fallback, format and convert
 * objects, and wrap Java callbacks as JavaScript functions. The "Or" readers share one pattern. A
 * probe get(key) detects undefined, and its handle is closed; the typed getter then fetches the
 * value again, and the array variants close the array in a finally block. createFunction sends
 * each JavaScript call through invokeCallback, which reports the outcome through a callback passed
 * as the last argument.
 */
package io.raltato.internal;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8ArrayBuffer;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class V8Helper {

    /**
     * Implementations may throw any Throwable; invokeCallback catches it and turns it into a
     * message for JavaScript.
     */
    public interface V8Callback {
        Object invoke(V8Array parameters) throws Throwable;
    }

    /**
     * Null entries are skipped, so callers can pass handles that were never assigned.
     */
    public static void closeAll(Releasable... releasables) {
        for (Releasable releasable : releasables) {
            if (releasable != null) {
                releasable.close();
            }
        }
    }

    public static V8Function createFunction(String method, V8 runtime, V8Callback callback, String unknownError) {
        return new V8Function(runtime, (receiver, parameters) ->
                invokeCallback(runtime, callback, method, unknownError, receiver, parameters));
    }

    public static byte[] getBytesOr(V8Object source, String key, byte[] defaultValue) {
        if (source == null || source.isUndefined()) {
            return defaultValue;
        }

        Object item = source.get(key);
        // Undefined is checked on the probe before the probe is closed. Closing it leaves the
        // array fetched below as the only handle held.
        boolean undefined = item instanceof V8Value && ((V8Value) item).isUndefined();
        if (item instanceof Releasable) {
            ((Releasable) item).close();
        }
        if (undefined) {
            return defaultValue;
        }

        V8Array array = source.getArray(key);
        try {
            // An empty array gives a zero-length result, not the default.
            return array != null ? array.getBytes(0, array.length()) : defaultValue;
        } finally {
            closeAll(array);
        }
    }

    public static String getMessageOr(Throwable throwable, String defaultValue) {
        String message = throwable.getMessage();
        return message != null ? message : defaultValue;
    }

    public static int getIntegerOr(V8Array source, int index, int defaultValue) {
        if (source == null) {
            return defaultValue;
        }

        Object item = source.get(index);
        // In JavaScript an index past the end reads as undefined, so on an array of length 2,
        // index 5 returns defaultValue.
        if (item instanceof V8Value && ((V8Value) item).isUndefined()) {
            return defaultValue;
        }

        return source.getInteger(index);
    }

    public static int[] getIntegersOr(V8Object source, String key, int[] defaultValue) {
        if (source == null || source.isUndefined()) {
            return defaultValue;
        }

        Object item = source.get(key);
        boolean undefined = item instanceof V8Value && ((V8Value) item).isUndefined();
        if (item instanceof Releasable) {
            ((Releasable) item).close();
        }
        if (undefined) {
            return defaultValue;
        }

        V8Array array = source.getArray(key);
        try {
            return array != null ? array.getIntegers(0, array.length()) : defaultValue;
        } finally {
            closeAll(array);
        }
    }

    public static V8Object getObjectOrNull(V8Object source, String key) {
        V8Object object = source != null && !source.isUndefined() ? source.getObject(key) : null;
        // A missing or undefined key gives null. A non-null result is a live handle that the
        // caller has to release.
        return object != null && !object.isUndefined() ? object : null;
    }

    public static String getStringOr(V8Object source, String key, String defaultValue) {
        if (source == null || source.isUndefined()) {
            return defaultValue;
        }

        Object item = source.get(key);
        if (item instanceof V8Value && ((V8Value) item).isUndefined()) {
            return defaultValue;
        }

        String result = source.getString(key);
        return result != null ? result : defaultValue;
    }

    public static String[] getStringsOr(V8Object source, String key, String[] defaultValue) {
        if (source == null || source.isUndefined()) {
            return defaultValue;
        }

        Object item = source.get(key);
        boolean undefined = item instanceof V8Value && ((V8Value) item).isUndefined();
        if (item instanceof Releasable) {
            ((Releasable) item).close();
        }
        if (undefined) {
            return defaultValue;
        }

        V8Array array = source.getArray(key);
        try {
            return array != null ? array.getStrings(0, array.length()) : defaultValue;
        } finally {
            closeAll(array);
        }
    }

    public static boolean hasArray(V8Object source, String key) {
        Object item = source != null && !source.isUndefined() ? source.get(key) : null;
        if (item instanceof Releasable) {
            ((Releasable) item).close();
        }
        // The instanceof test uses the Java type, so it still answers correctly after the probe
        // handle was closed.
        return item instanceof V8Array;
    }

    // The last JS argument, if a function, receives (null, result) on success or (message) on failure.
    private static Object invokeCallback(V8 runtime, V8Callback callback, String method, String unknownError, V8Object receiver, V8Array parameters) {
        // Only the last argument is examined. If it is not a function, the callback still runs,
        // but its outcome is discarded.
        Object last = parameters.length() > 0 ? parameters.get(parameters.length() - 1) : null;
        V8Function resolver = last instanceof V8Function
                ? (V8Function) last
                : null;

        V8Array results = new V8Array(runtime);
        try {
            Object result = callback.invoke(parameters);

            // On success the arguments are (null, result). A null result is pushed as JS null, so
            // the callback always gets two arguments.
            results.pushNull();
            if (result == null) {
                results.pushNull();
            } else {
                results.push(result);
            }
        } catch (Throwable e) {
            // The partly built array is closed and replaced, so a failure sends exactly one
            // argument: the message, or unknownError when the message is null.
            results.close();
            results = new V8Array(runtime);
            results.push(getMessageOr(e, unknownError));
        }

        if (resolver != null) {
            resolver.call(null, results);
        }
        closeAll(results, resolver);

        // The JavaScript caller gets no value back; the outcome reaches it only through the
        // resolver.
        return null;
    }

    public static void appendObject(V8Object source, StringBuilder builder) {
        if (source == null || source.isUndefined()) {
            builder.append("undefined");
        } else {
            builder.append("{");
            String[] keys = source.getKeys();
            for (String key : keys) {
                builder.append(key);
                builder.append(":");
                Object value = source.get(key);
                builder.append(value);
                if (value instanceof Releasable) {
                    ((Releasable) value).close();
                }
                builder.append(", ");
            }

            // Every entry ends with ", ", so the last two characters are removed. Keys a=1 and b=2
            // give "{a:1, b:2}", and an empty object gives "{}".
            if (keys.length > 0) builder.deleteCharAt(builder.length() - 1).deleteCharAt(builder.length() - 1);
            builder.append("}");
        }
    }

    public static V8ArrayBuffer toArrayBuffer(V8 runtime, byte[] source) {
        // The buffer is sized exactly to source and the bytes are copied in, so later changes to
        // source are not seen by V8.
        ByteBuffer buffer = ByteBuffer.allocateDirect(source.length);
        buffer.put(source);
        return new V8ArrayBuffer(runtime, buffer);
    }

    public static Map<String, String> toStringMap(V8Object source) {
        Map<String, String> map = new HashMap<>();
        if (source != null && !source.isUndefined()) {
            for (String key : source.getKeys()) {
                // Every value is read as a string. A null or undefined source yields an empty map,
                // never null.
                map.put(key, source.getString(key));
            }
        }
        return map;
    }
}
