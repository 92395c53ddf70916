/*
 * Converts recursively: nested maps and collections become objects and arrays, other values pass
 * unchanged to V8Object.add, and reading back turns arrays into lists and undefined into null.
 */
package com.eclipsesource.v8.utils;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for J2V8's conversion helpers (see com.eclipsesource.v8.V8): Java maps and lists to
 * JavaScript objects and arrays, and back.
 */
public class V8ObjectUtils {

    public static V8Object toV8Object(V8 runtime, Map<String, ? extends Object> map) {
        V8Object object = new V8Object(runtime);
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            object.add(entry.getKey(), toV8(runtime, entry.getValue()));
        }
        return object;
    }

    private static Object toV8(V8 runtime, Object value) {
        if (value instanceof Map) {
            return toV8Object(runtime, (Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            V8Array array = new V8Array(runtime);
            for (Object item : (Collection<?>) value) {
                array.push(toV8(runtime, item));
            }
            return array;
        }
        return value;
    }

    public static Map<String, ? super Object> toMap(V8Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null || object.isUndefined()) {
            return map;
        }
        for (String key : object.getKeys()) {
            map.put(key, toJava(object.get(key)));
        }
        return map;
    }

    private static Object toJava(Object value) {
        if (value instanceof V8Array) {
            V8Array array = (V8Array) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (value instanceof V8Object) {
            V8Object object = (V8Object) value;
            return object.isUndefined() ? null : toMap(object);
        }
        return value;
    }
}
