/*
 * Each handle holds a Rhino value in js, and toJava and toJs convert between Rhino values and the
 * Java types J2V8 returns, where real J2V8 handles refer to native V8 values.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

/**
 * Stand-in for J2V8's value base (see V8): a handle on one JavaScript value of a runtime. Releasing
 * it frees nothing here (the JVM collects the value).
 */
public abstract class V8Value implements Releasable {

    V8 runtime;
    final Object js;

    V8Value(V8 runtime, Object js) {
        this.runtime = runtime;
        this.js = js;
    }

    public V8 getRuntime() {
        return runtime;
    }

    public boolean isUndefined() {
        return js == Undefined.instance;
    }

    @Override
    public void close() {
    }

    @Override
    public void release() {
    }

    /** A JavaScript value as J2V8 hands it to Java. */
    static Object toJava(V8 runtime, Object value) {
        if (value == null) {
            return null;
        }
        if (value == Undefined.instance) {
            return new V8Object(runtime, Undefined.instance);
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE && !(d == 0 && 1 / d < 0)) {
                return (int) d;
            }
            return d;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof NativeArrayBuffer) {
            return new V8ArrayBuffer(runtime, (NativeArrayBuffer) value);
        }
        if (value instanceof NativeArray) {
            return new V8Array(runtime, (NativeArray) value);
        }
        if (value instanceof Function) {
            return new V8Function(runtime, (Function) value);
        }
        if (value instanceof Scriptable) {
            return new V8Object(runtime, value);
        }
        return Context.toString(value);
    }

    /** A Java value as J2V8 hands it to JavaScript. */
    static Object toJs(V8 runtime, Object value) {
        if (value instanceof V8Value) {
            return ((V8Value) value).js;
        }
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return Context.javaToJS(value, runtime.scope());
    }
}
