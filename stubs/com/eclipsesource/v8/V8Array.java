/*
 * Getters here convert or cast the element instead of checking its type: getString gives a
 * number's text, and getInteger truncates, so 2.7 gives 2, while undefined fails with
 * ClassCastException; J2V8 throws V8ResultUndefined when an element is not of the asked type.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for J2V8's array handle (see V8).
 */
public class V8Array extends V8Object {

    public V8Array(V8 runtime) {
        this(runtime, V8.in(() -> (NativeArray) Context.getCurrentContext().newArray(runtime.scope(), 0)));
    }

    V8Array(V8 runtime, NativeArray js) {
        super(runtime, js);
    }

    private NativeArray array() {
        return (NativeArray) js;
    }

    Object[] elements() {
        return V8.in(() -> {
            Object[] elements = new Object[length()];
            for (int i = 0; i < elements.length; i++) {
                Object value = array().get(i, array());
                elements[i] = value == org.mozilla.javascript.Scriptable.NOT_FOUND ? Undefined.instance : value;
            }
            return elements;
        });
    }

    public int length() {
        return (int) array().getLength();
    }

    public Object get(int index) {
        return V8.in(() -> {
            Object value = array().get(index, array());
            return toJava(getRuntime(), value == org.mozilla.javascript.Scriptable.NOT_FOUND ? Undefined.instance : value);
        });
    }

    public String getString(int index) {
        Object value = get(index);
        return value == null || value instanceof V8Object && ((V8Object) value).isUndefined() ? null : value.toString();
    }

    public int getInteger(int index) {
        return ((Number) get(index)).intValue();
    }

    public V8Object getObject(int index) {
        Object value = get(index);
        return value == null ? null : (V8Object) value;
    }

    public String[] getStrings(int index, int length) {
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = getString(index + i);
        }
        return result;
    }

    public int[] getIntegers(int index, int length) {
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = getInteger(index + i);
        }
        return result;
    }

    public byte[] getBytes(int index, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) getInteger(index + i);
        }
        return result;
    }

    public int getBytes(int index, int length, byte[] target) {
        System.arraycopy(getBytes(index, length), 0, target, 0, length);
        return length;
    }

    public V8Array push(Object value) {
        V8.in(() -> {
            array().put((int) array().getLength(), array(), toJs(getRuntime(), value));
            return null;
        });
        return this;
    }

    public V8Array push(int value) {
        return push((Object) value);
    }

    public V8Array push(boolean value) {
        return push((Object) value);
    }

    public V8Array push(double value) {
        return push((Object) value);
    }

    public V8Array push(String value) {
        return push((Object) value);
    }

    public V8Array push(V8Value value) {
        return push((Object) value);
    }

    public V8Array pushNull() {
        return push((Object) null);
    }
}
