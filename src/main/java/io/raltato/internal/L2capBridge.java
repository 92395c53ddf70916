/*
 * Exposes L2CAP connections to JavaScript as the global VZP_L2CAP_BRIDGE with connect, sendMessage
 * and disconnect functions. Connections live in a static synchronized map keyed by the first
 * argument string, which also serves as the service UUID the connection scans for. connect stores
 * the new connection, replacing and disconnecting any previous one, and then starts scanning.
 * Connection and receive events are posted through EventLoop before the JavaScript callbacks run.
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

import runtime.EventLoop;

/**
 * Implements the L2CAP bridge, responsible for managing L2CAP connections and sending data over
 * them.
 */
public class L2capBridge {
    /**
     * Static, so one map is shared by every runtime that installs the bridge.
     */
    private static final Map<String, L2capConnection> connections = Collections
            .synchronizedMap(new HashMap<>());

    private static Object connect(V8 runtime, Context context, V8Array parameters) throws Throwable {
        new StringBuilder().append("connect, params: ").append(parameters);
        // This address string is handed to L2capConnection as its serviceUuid, which startScan
        // parses as a UUID.
        String address = parameters.get(0).toString();
        V8Function onConnected = (V8Function) parameters.get(1);
        V8Function onReceive = (V8Function) parameters.get(2);
        int psm = 37; // fixed L2CAP PSM
        L2capConnection connection =
                new L2capConnection(address, psm, new L2capConnection.Callback() {
                    @Override
                    public void call(Object value) {
                        new StringBuilder().append("connected: ").append(value);
                        EventLoop.getInstance()
                                .post(runtime,
                                        () -> {
                                            V8Array args = new V8Array(runtime).push(true);
                                            onConnected.call(null, args);
                                            args.release();
                                        });
                    }
                    }, new L2capConnection.Callback() {
                        @Override
                        public void call(Object value) {
                            EventLoop.getInstance().post(runtime, () -> {
                                // The receive value is an Object array holding the message type
                                // and the payload, as built by L2capConnection.startReading.
                                Object[] result = (Object[]) value;
                                byte[] data = (byte[]) result[1];
                                V8Array array = new V8Array(runtime);
                                for (int i = 0; i < data.length; i++) {
                                    int x = (int) data[i];
                                    // Adding 256 to negative bytes makes them unsigned, so byte -1
                                    // becomes 255 and JavaScript sees 0 to 255.
                                    if (x < 0) {
                                        x += 256;
                                    }
                                    array.push(x);
                                }
                                // onReceive gets two arguments: the message type byte and the
                                // array of payload values.
                                V8Array args = new V8Array(runtime)
                                        .push(result[0])
                                        .push(array);
                                onReceive.call(null, args);
                                args.release();
                                array.release();
                            });
                        }
                    }, context);
                // The connection is stored before scanning starts, so sendMessage can find it
                // while the scan runs, and a replaced connection under the same key is
                // disconnected.
                L2capConnection previous = connections.put(address, connection);
                if (previous != null) {
                    previous.disconnect();
                }
                connection.startScan();
                return null;
    }

    private static Object sendMessage(V8 runtime, V8Array parameters) throws Throwable {
        new StringBuilder().append("sendMessage params: ").append(parameters);
        String address = parameters.get(0).toString();
        V8Array payloadArray = (V8Array) parameters.get(1);
        // The payload is copied into a Java byte array and the JavaScript array handle is released
        // at once.
        byte[] payload = new byte[payloadArray.length()];
        payloadArray.getBytes(0, payloadArray.length(), payload);
        payloadArray.release();
        // The JavaScript number is read as an Integer and truncated to its low byte, so 257
        // becomes 1.
        byte messageType = ((Integer) parameters.get(2)).byteValue();
        V8Function callback = (V8Function) parameters.get(3);

        L2capConnection connection = connections.get(address);
        if (connection != null) {
            connection.send(messageType, payload, new L2capConnection.Callback() {
                @Override
                public void call(Object value) {
                    // L2capConnection.send calls this before it returns, so the JavaScript
                    // callback runs inside sendMessage.
                    V8Array args;
                    // Failure replies null and then a message, using a default text when the
                    // Throwable has none, while success replies true.
                    if (value instanceof Throwable) {
                        args = new V8Array(runtime)
                                .pushNull()
                                .push(V8Helper.getMessageOr((Throwable) value,
                                        "Failed to send message via L2CAP."));
                    } else {
                        args = new V8Array(runtime).push(true);
                    }
                    callback.call(null, args);
                    args.release();
                }
            });
        } else {
            // Without a stored connection the callback gets null and an error text, and no scan is
            // started.
            V8Array args = new V8Array(runtime).pushNull()
                    .push("No L2CAP connection.");
            callback.call(null, args);
            args.release();
        }
        return null;
    }

    private static Object disconnect(V8 runtime, V8Array parameters) throws Throwable {
        String address = parameters.get(0).toString();
        V8Function callback = (V8Function) parameters.get(1);
        L2capConnection connection = connections.get(address);
        if (connection != null) {
            connection.disconnect();
        }
        // The callback gets true even when no connection exists for the address.
        V8Array args = new V8Array(runtime).push(true);
        callback.call(null, args);
        args.release();
        return null;
    }

    /**
     * Installs L2CAP bridge on provided runtime.
     * @param runtime the runtime on which bridge is to be installed
     * @param context the context used by the connections
     */
    public static void installL2capBridge(V8 runtime, Context context) {
        V8Object bridge = runtime.executeObjectScript("VZP_L2CAP_BRIDGE = { }");
        bridge.add("connect",
                V8Helper.createFunction("L2CapBridge", runtime, p -> connect(runtime, context, p),
                        "Error while connecting via L2CAP"));
        bridge.add("sendMessage",
                V8Helper.createFunction("L2CapBridge", runtime, p -> sendMessage(runtime, p),
                        "Error while sending message via L2CAP"));
        bridge.add("disconnect",
                V8Helper.createFunction("L2CapBridge", runtime, p -> disconnect(runtime, p),
                        "Error while disconnecting"));
        V8Helper.closeAll(bridge);
    }
}
