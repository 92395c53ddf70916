/*
 * Exposes a PrefsStore-backed key-value store to JavaScript as the global VZP_STORAGE_BRIDGE
 * object with clear, getItem and setItem functions. Each function is a V8Helper.createFunction
 * wrapper around a static method that reads its arguments by position from the V8 parameter array.
 * All three share a single PrefsStore created at install time.
 */
package io.raltato.internal;

import android.content.Context;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import runtime.PrefsStore;

/**
 * Implements the Storage Bridge.
 */
public class StorageBridge {

    private static Object clear(PrefsStore prefsStore, V8Array parameters) throws Throwable {
        prefsStore.clearAll();
        return null;
    }

    /**
     * Whatever PrefsStore.getValue returns for the first argument goes straight back to
     * JavaScript.
     */
    private static Object getItem(PrefsStore prefsStore, V8Array parameters) throws Throwable {
        String key = parameters.getString(0);
        return prefsStore.getValue(key);
    }

    /**
     * Key and value are read as strings at positions 0 and 1.
     */
    private static Object setItem(PrefsStore prefsStore, V8Array parameters) throws Throwable {
        String key = parameters.getString(0);
        String value = parameters.getString(1);
        prefsStore.setValue(key, value);
        return null;
    }

    public static void installStorageBridge(V8 runtime, Context context) {
        PrefsStore prefsStore = new PrefsStore(context);

        V8Object bridge = runtime.executeObjectScript("VZP_STORAGE_BRIDGE = {}");
        bridge.add("clear",
                V8Helper.createFunction("StorageBridge", runtime, p -> clear(prefsStore, p),
                        "Failed to clear storage"));
        bridge.add("getItem",
                V8Helper.createFunction("StorageBridge", runtime, p -> getItem(prefsStore, p),
                        "Failed to get value from storage"));
        bridge.add("setItem",
                V8Helper.createFunction("StorageBridge", runtime, p -> setItem(prefsStore, p),
                        "Failed to get value from storage"));
        V8Helper.closeAll(bridge);
    }
}
