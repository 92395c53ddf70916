/*
 * Scans for a BLE peripheral advertising the service UUID, opens an insecure L2CAP channel on the
 * given PSM to the first match, and then starts a background thread that reads framed messages.
 * Each frame in both directions is a type byte, a little-endian 16-bit length and the payload. The
 * connect callback is cleared after scanner, scan-failure and connect outcomes, so later
 * reconnects signal only through connectLatch. send reconnects when the socket is missing or
 * disconnected, and waits up to two seconds on that latch.
 */
package io.raltato.internal;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An L2CAP connection. Scans for a BLE peripheral advertising the given serviceUuid and opens an
 * insecure L2CAP channel to it. Calls callback when connected or when connection fails.
 */
public class L2capConnection {
    /**
     * Written by the scan result handler and read by send and closeStreams, hence volatile, and
     * null until a channel opens.
     */
    volatile BluetoothSocket socket;
    volatile OutputStream outputStream;
    volatile InputStream inputStream;

    private volatile Callback callback; // will be called at most once
    private final String serviceUuid;
    private final Callback readCallback;
    private final Context context;
    private final int psm;
    /**
     * Created per scan and counted down on connect or when no scanner exists, and send waits on it
     * after a reconnect.
     */
    private volatile CountDownLatch connectLatch = null;

    public L2capConnection(String serviceUuid,
                           int psm,
                           Callback callback,
                           Callback readCallback,
                           Context context) {
        this.serviceUuid = serviceUuid;
        this.psm = psm;
        this.callback = callback;
        this.readCallback = readCallback;
        this.context = context;
    }

    /**
     * Closes output, input and then the socket, with any IOException swallowed and skipping the
     * remaining closes. The socket field itself is not set to null.
     */
    private void closeStreams()  {
        try {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Receives connection results and incoming messages.
     */
    public interface Callback {
        void call(Object value);
    }

    /**
     * Scans for a peripheral advertising the given serviceUuid and connects to it.
     */
    public void startScan() {
        // Without fine location permission the callback gets an exception and no new latch is
        // created for this scan.
        String fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        if (ContextCompat.checkSelfPermission(context, fineLocationPermission)
                != PackageManager.PERMISSION_GRANTED) {
            callback.call(new Exception("In order to scan via BLE, permission required: "
                    + fineLocationPermission));
            return;
        }
        // A fresh latch per scan means send waits only for this attempt.
        connectLatch = new CountDownLatch(1);
        BluetoothLeScanner nullableScanner = BluetoothAdapter.getDefaultAdapter()
                .getBluetoothLeScanner();
        BluetoothLeScanner scanner = nullableScanner;
        if (scanner == null) {
            if (callback != null) {
                callback.call(new Exception("BLE scanner not available"));
                callback = null;
            }
            // Counted down on this failure path too, so a waiting send is released without a
            // timeout.
            connectLatch.countDown();
            return;
        }
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(
                new ParcelUuid(UUID.fromString(serviceUuid))).build();
        // Reports only the first advertisement that matches the filter, with no batching delay.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                .setReportDelay(0)
                .build();
        scanner.startScan(Collections.singletonList(filter), scanSettings, new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {

            }

            @Override
            public void onScanFailed(int errorCode) {
                if (callback != null) {
                    callback.call(new Exception("scan failed"));
                    callback = null;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                // Scanning stops at the first result, so only one device is connected per scan.
                scanner.stopScan(this);
                BluetoothDevice device = scanResult.getDevice();
                try {
                    // Any exception from opening or connecting the channel closes the streams and
                    // passes the exception to the connect callback.
                    socket = device.createInsecureL2capChannel(psm);
                    socket.connect();
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                    // The reader thread starts before the connect callback fires, so incoming
                    // frames can reach readCallback first.
                    startReading(inputStream, readCallback);
                    if (callback != null) {
                        callback.call(null);
                        callback = null;
                    }
                    // A local copy is used because a later startScan may replace connectLatch.
                    CountDownLatch latch = connectLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                } catch (Exception e) {
                    closeStreams();
                    if (callback != null) {
                        callback.call(e);
                        callback = null;
                    }
                }
            }
        });
    }

    public void disconnect() {
        closeStreams();
    }

    /**
     * Starts a new thread per call that loops over frames until end of stream, and an IOException
     * ends the loop without a report.
     */
    public void startReading(InputStream inputStream, Callback readCallback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // each chunk starts with a 3-byte header: message type + payload length
                    byte[] header = new byte[3];
                    while (true) {
                        if (!readFully(inputStream, header)) {
                            return;
                        }
                        // The length is little-endian: header bytes type, 0x05, 0x01 give 5 + 256
                        // = 261 payload bytes, and the masks keep each byte unsigned.
                        int length = (header[1] & 0xff) | ((header[2] & 0xff) << 8);
                        byte[] receivedMessage = new byte[length];
                        if (!readFully(inputStream, receivedMessage)) {
                            return;
                        }
                        // The callback receives an Object array of the boxed type byte and the
                        // payload.
                        readCallback.call(new Object[]{header[0], receivedMessage});
                    }
                } catch (IOException e) {
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Loops because read may return fewer bytes than asked, and returns false at end of stream,
     * possibly after a partial read.
     */
    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int count = in.read(buffer, offset, buffer.length - offset);
            if (count < 0) {
                return false;
            }
            offset += count;
        }
        return true;
    }

    /**
     * The connect callback is usually null by now, so a reconnect signals completion only through
     * the latch.
     */
    public void reconnect() {
        disconnect();
        startScan();
    }

    /**
     * Sends a message over the L2CAP socket. Reconnects if connection has been lost.
     * @param messageType message type
     * @param payload message data
     * @param callback called after message sent or connection failed
     */
    public void send(byte messageType, byte[] payload, Callback callback) {
        // A null or disconnected socket triggers a reconnect and a wait of up to two seconds. The
        // await result is not checked, so the write follows either way.
        if ((socket == null || !socket.isConnected())) {
            reconnect();
            CountDownLatch latch = connectLatch;
            if (latch != null) {
                try {
                    latch.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    callback.call(new Throwable("Failed to reconnnect"));
                    return;
                }
            }
        }

        try {
            // The frame layout matches startReading: a 300-byte payload gets the header type,
            // 0x2C, 0x01.
            byte[] messageBuffer = new byte[payload.length + 3];
            messageBuffer[0] = messageType;
            messageBuffer[1] = (byte)(payload.length & 0xff);
            messageBuffer[2] = (byte)(payload.length >> 8 & 0xff);
            System.arraycopy(payload, 0, messageBuffer, 3, payload.length);
            outputStream.write(messageBuffer);
            callback.call(null);
        } catch (Exception e) {
            // Only an exception whose message is exactly Broken pipe causes the retry, and nulling
            // the socket sends the retry down the reconnect path.
            if ("Broken pipe".equals(e.getMessage())) {
                socket = null;
                // retry after reconnecting
                send(messageType, payload, callback);
            } else {
                callback.call(e);
            }
        }
    }
}
