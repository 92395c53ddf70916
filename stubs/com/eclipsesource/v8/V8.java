package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;

import java.util.function.Supplier;

/**
 * Stand-in for J2V8's runtime (J2V8 runs V8 through a native library built for Android only, which
 * cannot load on this host): the same API, with the members the app calls, over Mozilla Rhino, a
 * JavaScript engine in plain Java. The runtime is the script's global object; values cross as in
 * J2V8 (numbers as Integer or Double, strings, booleans, null, objects, arrays, functions and array
 * buffers as V8 values, undefined as an undefined V8Object). Its locker belongs to the thread that
 * created it until released, as in J2V8.
 */
public class V8 extends V8Object {

    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected void onContextCreated(Context cx) {
            super.onContextCreated(cx);
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setInterpretedMode(true);
        }
    };

    private final V8Locker locker = new V8Locker();

    private V8(ScriptableObject global) {
        super(null, global);
    }

    public static V8 createV8Runtime() {
        return in(() -> new V8(Context.getCurrentContext().initStandardObjects()));
    }

    /** Runs the action with a Rhino context entered on this thread. */
    static <T> T in(Supplier<T> action) {
        FACTORY.enterContext();
        try {
            return action.get();
        } finally {
            Context.exit();
        }
    }

    @Override
    public V8 getRuntime() {
        return this;
    }

    public V8Locker getLocker() {
        return locker;
    }

    public Object executeScript(String script) {
        return in(() -> toJava(this, Context.getCurrentContext().evaluateString(scope(), script, "script", 1, null)));
    }

    public void executeVoidScript(String script) {
        executeScript(script);
    }

    public V8Object executeObjectScript(String script) {
        return (V8Object) executeScript(script);
    }

    ScriptableObject scope() {
        return (ScriptableObject) js;
    }
}
