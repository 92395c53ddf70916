/*
 * Wraps a Rhino function, or a Rhino BaseFunction that forwards each call to the Java callback,
 * instead of a native V8 function as J2V8 does.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for J2V8's function handle (see V8): a JavaScript function, or a Java callback made
 * callable from JavaScript.
 */
public class V8Function extends V8Object {

    public V8Function(V8 runtime, JavaCallback callback) {
        super(runtime, new BaseFunction(runtime.scope(), ScriptableObject_functionPrototype(runtime)) {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                V8Array parameters = new V8Array(runtime, (NativeArray) cx.newArray(runtime.scope(), args));
                Object receiver = thisObj == null ? null : toJava(runtime, thisObj);
                Object result = callback.invoke(receiver instanceof V8Object ? (V8Object) receiver : null, parameters);
                return toJs(runtime, result);
            }
        });
    }

    V8Function(V8 runtime, Function js) {
        super(runtime, js);
    }

    private static Scriptable ScriptableObject_functionPrototype(V8 runtime) {
        return org.mozilla.javascript.ScriptableObject.getFunctionPrototype(runtime.scope());
    }

    public Object call(V8Object receiver, V8Array parameters) {
        return V8.in(() -> {
            Scriptable thisObj = receiver == null ? getRuntime().scope() : receiver.obj();
            Object result = ((Function) js).call(Context.getCurrentContext(), getRuntime().scope(), thisObj,
                    parameters == null ? new Object[0] : parameters.elements());
            return toJava(getRuntime(), result);
        });
    }
}
