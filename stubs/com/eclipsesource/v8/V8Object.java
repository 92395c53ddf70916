/*
 * Works on a Rhino Scriptable held by V8Value and runs each access inside V8.in, where J2V8 calls
 * into a native V8 isolate.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for J2V8's object handle (see V8): reads and writes the properties of a JavaScript
 * object and calls its functions.
 */
public class V8Object extends V8Value {

    public V8Object(V8 runtime) {
        this(runtime, V8.in(() -> Context.getCurrentContext().newObject(runtime.scope())));
    }

    V8Object(V8 runtime, Object js) {
        super(runtime, js);
    }

    Scriptable obj() {
        return (Scriptable) js;
    }

    public boolean contains(String key) {
        return V8.in(() -> ScriptableObject.hasProperty(obj(), key));
    }

    public String[] getKeys() {
        return V8.in(() -> {
            List<String> keys = new ArrayList<>();
            for (Object id : obj().getIds()) {
                keys.add(String.valueOf(id));
            }
            return keys.toArray(new String[0]);
        });
    }

    public Object get(String key) {
        return V8.in(() -> {
            Object value = ScriptableObject.getProperty(obj(), key);
            return toJava(getRuntime(), value == Scriptable.NOT_FOUND ? org.mozilla.javascript.Undefined.instance : value);
        });
    }

    public V8Object getObject(String key) {
        Object value = get(key);
        return value == null ? null : (V8Object) value;
    }

    public V8Array getArray(String key) {
        Object value = get(key);
        return value instanceof V8Array ? (V8Array) value : null;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null || value instanceof V8Object && ((V8Object) value).isUndefined() ? null : value.toString();
    }

    /**
     * A double such as 1.5 is truncated here, and a missing key throws ClassCastException, while
     * J2V8 throws V8ResultUndefined when the value is not an integer.
     */
    public int getInteger(String key) {
        return ((Number) get(key)).intValue();
    }

    public double getDouble(String key) {
        return ((Number) get(key)).doubleValue();
    }

    public boolean getBoolean(String key) {
        return (Boolean) get(key);
    }

    public V8Object add(String key, Object value) {
        V8.in(() -> {
            ScriptableObject.putProperty(obj(), key, toJs(getRuntime(), value));
            return null;
        });
        return this;
    }

    public V8Object add(String key, int value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, boolean value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, double value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, String value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, V8Value value) {
        return add(key, (Object) value);
    }

    public V8Object registerJavaMethod(JavaCallback callback, String name) {
        return add(name, new V8Function(getRuntime(), callback));
    }

    public V8Object registerJavaMethod(JavaVoidCallback callback, String name) {
        return add(name, new V8Function(getRuntime(), (receiver, parameters) -> {
            callback.invoke(receiver, parameters);
            return null;
        }));
    }

    public Object executeFunction(String name, V8Array parameters) {
        return V8.in(() -> {
            Object function = ScriptableObject.getProperty(obj(), name);
            if (!(function instanceof Function)) {
                throw new RuntimeException(name + " is not a function");
            }
            Object result = ((Function) function).call(Context.getCurrentContext(), getRuntime().scope(), obj(),
                    parameters == null ? new Object[0] : parameters.elements());
            return toJava(getRuntime(), result);
        });
    }

    public void executeVoidFunction(String name, V8Array parameters) {
        executeFunction(name, parameters);
    }

    @Override
    public String toString() {
        return isUndefined() ? "undefined" : V8.in(() -> Context.toString(js));
    }
}
