/*
 * Exposes TLS over BLE connections to JavaScript as the global VZP_TLS_BLE_BRIDGE with connect,
 * sendMessage and disconnect functions. connect builds a TlsBle for the address and service UUID
 * and starts scanning. The connection enters the static synchronized map only when its connected
 * callback fires. Connected and receive events are posted through EventLoop. sendMessage and
 * disconnect look up the map by address, and disconnect removes the entry after closing it.
 */
package io.raltato.internal;

import android.content.Context;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import runtime.EventLoop;

/**
 * Implements the TLS/BLE bridge, responsible for managing TLS/BLE connections and sending data over
 * them.
 */
public class TlsBleBridge {
    private static final Map<String, TlsBle> tlsConnections = Collections
            .synchronizedMap(new HashMap<>());

    /**
     * Stores the connection under its address and closes any different TlsBle previously there,
     * while a repeat call for the same object keeps it.
     */
    private static void onConnected(String address,
                                    AtomicReference<TlsBle> connection,
                                    V8 runtime,
                                    V8Function onConnected,
                                    Object value) {
        new StringBuilder().append("connected: ").append(value);
        TlsBle previous = tlsConnections.put(address, connection.get());
        if (previous != null && previous != connection.get()) {
            previous.close();
        }
        EventLoop.getInstance().post(runtime, () -> {
            // The connected value is not forwarded, so JavaScript receives true.
            V8Array args = new V8Array(runtime).push(true);
            onConnected.call(null, args);
            args.release();
        });
    }

    /**
     * Payload bytes become unsigned numbers, so byte -128 becomes 128. onReceive gets the array as
     * its only argument, with no message type as the L2CAP bridge passes.
     */
    private static void onReceive(V8 runtime, V8Function onReceive, Object value) {
        EventLoop.getInstance().post(runtime, () -> {
            byte[] data = (byte[]) value;
            V8Array array = new V8Array(runtime);
            for (int i = 0; i < data.length; i++) {
                int x = (int) data[i];
                if (x < 0) {
                    x += 256;
                }
                array.push(x);
            }
            V8Array args = new V8Array(runtime).push(array);
            onReceive.call(null, args);
            args.release();
            array.release();
        });
    }

    private static Object connect(V8 runtime, Context context, V8Array parameters) throws Throwable {
        new StringBuilder().append("connect, params: ").append(parameters);
        String address = parameters.get(0).toString();
        String serviceUuid = parameters.get(1).toString();
        V8Function onConnected = (V8Function) parameters.get(2);
        V8Function onReceive = (V8Function) parameters.get(3);
        // The AtomicReference lets the callback lambdas, created as constructor arguments, reach
        // the TlsBle once it is set.
        final AtomicReference<TlsBle> connection = new AtomicReference<>();
        connection.set(
                new TlsBle(address,
                        serviceUuid,
                        "D2FBDD80-B334-4E4B-9F7B-3AC76CC08B28",
                        "C31544C8-92FD-4817-A99B-980284752471",
                        "CF7716EC-E048-44F3-A6B3-995E80B274B9",
                        value -> TlsBleBridge.onConnected(
                                address, connection, runtime, onConnected, value),
                        value -> TlsBleBridge.onReceive(
                                runtime, onReceive, value),
                        context));
        // startScan runs only after the reference is set, so the callbacks see a non-null TlsBle.
        connection.get().startScan();
        return null;
    }

    private static Object sendMessage(V8 runtime, V8Array parameters) throws Throwable {
        new StringBuilder().append("sendMessage params: ").append(parameters);
        String address = parameters.get(0).toString();
        V8Array payloadArray = (V8Array) parameters.get(1);
        byte[] payload = new byte[payloadArray.length()];
        payloadArray.getBytes(0, payloadArray.length(), payload);
        payloadArray.release();
        V8Function onSend = (V8Function) parameters.get(2);
        // The address must already be in the map, which happens only after a connect succeeds.
        // onSend gets true as soon as write returns.
        tlsConnections.get(address).write(payload);
        V8Array result = new V8Array(runtime).push(true);
        onSend.call(null, result);
        result.release();
        return null;
    }

    private static Object disconnect(V8 runtime, V8Array parameters) throws Throwable {
        String address = parameters.get(0).toString();
        V8Function callback = (V8Function) parameters.get(1);
        TlsBle connection = tlsConnections.get(address);
        if (connection != null) {
            connection.close();
            // Removing the entry means a later sendMessage to this address needs a new connect
            // first.
            tlsConnections.remove(address);
        }
        // The callback gets true whether or not a connection existed.
        V8Array args = new V8Array(runtime).push(true);
        callback.call(null, args);
        args.release();
        return null;
    }


    /**
     * Installs TLS/BLE bridge on provided runtime.
     * @param runtime the runtime on which bridge is to be installed
     * @param context the context used by the connections
     */
    public static void installTlsBleBridge(V8 runtime, Context context) {
        V8Object bridge = runtime.executeObjectScript("VZP_TLS_BLE_BRIDGE = { }");
        bridge.add("connect",
                V8Helper.createFunction("TlsBleBridge", runtime, p -> connect(runtime, context, p),
                        "Error while connecting via TLS/BLE"));
        bridge.add("sendMessage",
                V8Helper.createFunction("TlsBleBridge", runtime, p -> sendMessage(runtime, p),
                        "Error while sending message via TLS/BLE"));
        bridge.add("disconnect",
                V8Helper.createFunction("TlsBleBridge", runtime, p -> disconnect(runtime, p),
                        "Error while disconnecting"));
        V8Helper.closeAll(bridge);
    }
}
