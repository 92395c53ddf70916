/*
 * Connects to one BLE peripheral found by its advertised name and runs a native TLS session over
 * two of its GATT characteristics. startScan finds the device, and the GATT callback discovers the
 * service, enables notifications and starts a thread that drives the native handshake. Incoming
 * notifications are appended to a shared receive buffer; once the handshake is complete, each one
 * triggers a native read whose result goes to dataCallback. The scanner and native handle are
 * guarded by this object's monitor and the buffer by bufferLock. Most failures tear the link down
 * and scan again until close is called.
 */
package io.raltato.internal;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import runtime.KeystoreCrypto;

public class TlsBle {
    /**
     * Static, so it is shared by every instance and each constructor call overwrites it; when it
     * is null, onServicesDiscovered falls back to a fixed key alias.
     */
    private static volatile String keySeed;
    /**
     * Receives null when a handshake succeeds, an Exception when it fails, or a byte[] message for
     * data.
     */
    public interface ResultCallback {
        void call(Object result);
    }
    private final String deviceName;
    private final String serviceUuid;
    private final String writeCharUuid;
    private final String notifyCharUuid;
    /**
     * Stays set only until the first handshake finishes, then becomes null. While set, it receives
     * scan and connection failures and the handshake result; afterwards those failures trigger a
     * rescan instead.
     */
    private volatile ResultCallback handshakeCallback;
    private final ResultCallback dataCallback;
    private final Context context;
    /**
     * Set once by close; callbacks check it so no reconnect or data delivery happens after that.
     */
    private volatile boolean closed;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCharacteristic writeCharacteristic;
    private volatile BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Native session handle from tlsBleInit, where 0 means no session; every native call checks it
     * under this object's monitor.
     */
    private long nativeHandle;
    /**
     * Notification payloads appended in arrival order and guarded by bufferLock; set back to null
     * when the native session is torn down.
     */
    private byte[] receiveBuffer;
    private final Object bufferLock = new byte[0];
    /**
     * Fair, starting with one permit; one permit is returned after each characteristic write
     * completes, and it is topped back up to one when a handshake starts.
     */
    private final Semaphore writeSemaphore = new Semaphore(1, true);

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runs the 15-second timer that stops a scan started while a handshake is pending.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Only stores configuration; nothing is scanned until startScan is called.
     */
    public TlsBle(String deviceName, String keySeed, String serviceUuid, String writeCharUuid, String notifyCharUuid, ResultCallback handshakeCallback, ResultCallback dataCallback, Context context) {
        this.deviceName = deviceName;
        TlsBle.keySeed = keySeed;
        this.serviceUuid = serviceUuid;
        this.writeCharUuid = writeCharUuid;
        this.notifyCharUuid = notifyCharUuid;
        this.handshakeCallback = handshakeCallback;
        this.dataCallback = dataCallback;
        this.context = context;
        // A missing fine-location permission is reported through handshakeCallback, but the object
        // is still built and startScan is not blocked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handshakeCallback.call(new Exception("In order to scan via BLE, permission required: " + Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    private boolean isHandshakeComplete() {
        // Returns false when there is no session, so notifications that arrive before tlsBleInit
        // are only buffered.
        synchronized (this) {
            if (nativeHandle == 0) return false;
            return NativeLibManager.tlsBleHandShakeComplete(nativeHandle);
        }
    }

    /**
     * 0 -> Success
     * 1 -> Handshake Error Encountered (handshake failed)
     * 2 -> Handshake Step Processed (successfully)
     */
    private int handshakeStep() {
        synchronized (this) {
            // With no session it reports 1, which ends the handshake loop at once as a failure.
            if (nativeHandle == 0) return 1;
            return NativeLibManager.tlsBleHandShakeStep(nativeHandle);
        }
    }

    /**
     * Pulls at most 1024 bytes from the native session and gives dataCallback a copy cut to the
     * read length, so a read of 300 yields a 300-byte array. A result of 0 or less, or no session
     * at all, leads to a full reconnect.
     */
    private void readData() {
        byte[] tmp = new byte[1024];
        int read = 0;
        synchronized (this) {
            // The read runs under the monitor so tearDownNative cannot free the handle mid-call;
            // dataCallback is then called outside the lock.
            if (nativeHandle != 0) read = NativeLibManager.tlsBleRead(nativeHandle, tmp);
        }
        if (read > 0) {
            byte[] message = new byte[read];
            System.arraycopy(tmp, 0, message, 0, read);
            dataCallback.call(message);
        } else {
            restartScan();
        }
    }

    /**
     * Does nothing after close; otherwise it drops the GATT link and native session and scans
     * again, swallowing any error so it can be called from any callback.
     */
    private void restartScan() {
        if (closed) return;
        try {
            resetConnection();
            startScan();
        } catch (Throwable ignore) {;}
    }

    private void disconnectGatt() {
        stopScan(); // Stop scanning, in case this is called to abort an ongoing scan.
        // The volatile field is read once, so disconnect and close act on the same object even if
        // another thread replaces it.
        BluetoothGatt gatt = this.gatt;
        if (gatt != null){
            gatt.disconnect();
            gatt.close();
            this.gatt = null;
        }
    }

    /**
     * Tears down GATT first, then native state; used both for reconnects and by close.
     */
    private void resetConnection() {
        disconnectGatt();
        tearDownNative();
    }

    private void stopScan() {
        BluetoothLeScanner scanner;
        ScanCallback scanCallback;
        // The fields are swapped out under the monitor and stopScan is called outside it, so a
        // second call finds null and does nothing.
        synchronized (this) {
            scanner = this.scanner;
            scanCallback = this.scanCallback;
            this.scanner = null;
            this.scanCallback = null;
        }
        if (scanner != null && scanCallback != null) scanner.stopScan(scanCallback);
    }

    /**
     * Used by the scan timeout. It stops the scan only if it is still the one that scheduled the
     * timer, so a stale timer never stops a later scan started by restartScan.
     */
    private void stopScanIfCurrent(ScanCallback expected) {
        BluetoothLeScanner scanner;
        synchronized (this) {
            if (this.scanCallback != expected) return;
            scanner = this.scanner;
            this.scanner = null;
            this.scanCallback = null;
        }
        if (scanner != null && expected != null) scanner.stopScan(expected);
    }

    private void tearDownNative(){
        synchronized (this){
            // Freeing and zeroing the handle under the monitor makes any later read, write or
            // handshake call see 0 and skip the native library.
            if (nativeHandle != 0) {
                NativeLibManager.tlsBleTearDown(nativeHandle);
                nativeHandle = 0;
            }
        }
        // Bytes buffered for the old session are discarded so a new session starts empty.
        synchronized (bufferLock) {
            receiveBuffer = null;
        }
    }

    public void close() {
        if (this.closed) return;
        // Set before the reset so GATT callbacks fired by the disconnect see closed and do not
        // start a new scan; repeated calls return early.
        this.closed = true;
        resetConnection();
        executor.shutdown();
        scheduler.shutdown();
    }

    /**
     * Passes the message to the native session under the monitor; with no session it is dropped
     * without any signal.
     */
    public void write(byte[] message) {
        synchronized (this) {
            if (nativeHandle != 0) NativeLibManager.tlsBleWrite(nativeHandle, message);
        }
    }

    /**
     * Starts a scan for the configured name, and matches on the scan callback begin the connect,
     * discover and handshake chain. restartScan calls this for every reconnect.
     */
    public void startScan() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // With no scanner, nothing is scanned and a pending handshake callback gets the failure.
        if (scanner == null) {
            ResultCallback handshakeCb = handshakeCallback;
            if (handshakeCb != null) handshakeCb.call(new Exception("BLE scanner not available"));
        } else {
            // The filter matches on advertised name; onScanResult checks the name again before
            // connecting.
            ScanFilter nameFilter = new ScanFilter.Builder().setDeviceName(deviceName).build();

            ScanSettings scanSettings;
            // Low power with aggressive matching, one advertisement per match and a report delay
            // of 0 delivers each match immediately to onScanResult, not in batches.
            ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                    .setReportDelay(0);
            scanSettings = scanSettingsBuilder.build();

            // A new callback per scan; its identity is what stopScanIfCurrent compares against.
            ScanCallback scanCallback = new ScanCallback() {
                // Scan callback ------------------------------
                @Override
                @RequiresApi(api = 29)
                public void onScanResult(int callbackType, ScanResult result) {
                    // The scan is stopped before the closed check, so a closed instance still
                    // releases the scanner.
                    stopScan();
                    if (TlsBle.this.closed) return;

                    BluetoothDevice device = result.getDevice();
                    // A result whose name differs from the filter is discarded and the scan
                    // restarted instead of connecting.
                    if (!deviceName.equals(device.getName())){
                        String.valueOf(new StringBuilder().append("Unexpected scan callback! Filter: ").append(deviceName).append(", actual: ").append(device.getName()));
                        restartScan();
                        return;
                    }

                    try {
                        // autoConnect is false, so this is one direct connection attempt over LE;
                        // the returned handle is stored so disconnectGatt can close it.
                        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
                            // Gatt callback ------------------------------
                            @Override
                            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                if (TlsBle.this.closed) return;

                                String.valueOf(new StringBuilder().append("onConnectionStateChange status=").append(status).append(", newState=").append(newState));
                                // A non-success status always restarts. A success with
                                // STATE_CONNECTED moves on to service discovery, and other states,
                                // such as connecting, are ignored.
                                if (status != BluetoothGatt.GATT_SUCCESS) {
                                    restartScan();
                                } else if (newState == BluetoothProfile.STATE_CONNECTED){
                                    gatt.discoverServices();
                                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                    restartScan();
                                }
                            }

                            @Override
                            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                                // Cleared first so a rediscovery cannot reuse characteristics from
                                // an earlier connection.
                                writeCharacteristic = null;
                                notifyCharacteristic = null;
                                for (BluetoothGattService svc: gatt.getServices()) {
                                    // UUIDs are compared as lowercase strings, so the configured
                                    // values may use either case.
                                    if (! svc.getUuid().toString().toLowerCase().equals(serviceUuid.toLowerCase())) continue;
                                    for (BluetoothGattCharacteristic characteristic: svc.getCharacteristics()) {
                                        if (characteristic.getUuid().toString().toLowerCase().equals(writeCharUuid.toLowerCase())) {
                                            writeCharacteristic = characteristic;
                                        } else if (characteristic.getUuid().toString().toLowerCase().equals(notifyCharUuid.toLowerCase())) {
                                            notifyCharacteristic = characteristic;
                                            // Notifications need both the local enable and the
                                            // descriptor write on the peer; that write completes
                                            // asynchronously, and the sleep below waits on this
                                            // callback thread.
                                            gatt.setCharacteristicNotification(notifyCharacteristic, true);
                                            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")); // the SIG for Client Configuration Descriptor
                                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            gatt.writeDescriptor(descriptor);
                                            try {
                                                Thread.sleep(500); // give the descriptor write time to complete
                                            } catch (InterruptedException ignore) {;}
                                        }
                                    }
                                }
                                // If either characteristic is missing, the connection is reset
                                // and a fresh scan starts.
                                if (writeCharacteristic == null || notifyCharacteristic == null){
                                    restartScan();
                                    return;
                                }

                                try {
                                    // The encoded public key of the keystore pair for the shared
                                    // keySeed is what goes to tlsBleInit; any failure here goes to
                                    // the catch below.
                                    byte[] localPublicKey = (new KeystoreCrypto()).getKeyPair(keySeed != null ? keySeed : "digital-key-low-stake-key").getPublic().getEncoded();
                                    synchronized (TlsBle.this) {
                                        // This instance is passed to the native side along with
                                        // the key, and the handle is published under the same
                                        // monitor every other native call uses.
                                        nativeHandle = NativeLibManager.tlsBleInit(TlsBle.this, localPublicKey);
                                    }
                                    // The handshake runs on its own thread, so this GATT callback
                                    // returns and write completions and notifications can still be
                                    // delivered while it runs.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Restores one permit if none is left, so each
                                            // handshake starts with at least one.
                                            if(writeSemaphore.availablePermits() == 0) writeSemaphore.release();
                                            int handshakeStepResult;
                                            long handshakeStart = System.currentTimeMillis();
                                            // Steps every 10 ms while the native side answers 2,
                                            // and 0 or 1 ends the loop. Once more than 15000 ms
                                            // have passed the result is forced to 1, so a step
                                            // still returning 2 at 15010 ms ends as a failure.
                                            do {
                                                handshakeStepResult = handshakeStep();
                                                if (handshakeStepResult != 2) break;

                                                try {
                                                    Thread.sleep(10);
                                                } catch (Throwable ignore) {
                                                }
                                                if (System.currentTimeMillis() - handshakeStart > 15000L) {
                                                    handshakeStepResult = 1;
                                                    break;
                                                }
                                            } while (true);
                                            // Only the first handshake reports to the callback,
                                            // which is then cleared. After a reconnect, a
                                            // successful handshake reports nothing and a failed
                                            // one just scans again.
                                            if (handshakeCallback != null){
                                                if (handshakeStepResult == 0) {
                                                    handshakeCallback.call(null);
                                                } else {
                                                    handshakeCallback.call(new Exception("TLS / BLE handshake failed."));
                                                }
                                                handshakeCallback = null;
                                            } else if (handshakeStepResult != 0) {
                                                restartScan();
                                            }
                                        }
                                    }).start();
                                } catch (Throwable e) {
                                    // Setup errors go to a pending handshake callback; once that
                                    // callback is gone, a rescan is the only recovery.
                                    ResultCallback handshakeCb = handshakeCallback;
                                    if (handshakeCb != null) handshakeCb.call(e); else restartScan();
                                }
                            }

                            @Override
                            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                // Each completed write returns one permit, whatever its status.
                                writeSemaphore.release();
                            }

                            @Override
                            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                                if (TlsBle.this.closed) return;

                                String.valueOf(new StringBuilder().append("Received BLE data ").append(this));
                                byte[] bytes = characteristic.getValue();
                                // The first byte of every notification is dropped and the rest
                                // appended, so notifications [x,a,b] then [y,c] leave [a,b,c]
                                // buffered.
                                byte[] next = new byte[bytes.length - 1];
                                System.arraycopy(bytes, 1, next, 0, bytes.length - 1);

                                // Each append copies the whole buffer, and it does so under
                                // bufferLock so tearDownNative cannot clear it midway.
                                synchronized (bufferLock) {
                                    if (receiveBuffer == null) {
                                        receiveBuffer = next;
                                    } else {
                                        byte[] buffered = new byte[receiveBuffer.length + next.length];
                                        System.arraycopy(receiveBuffer, 0, buffered, 0, receiveBuffer.length);
                                        System.arraycopy(next, 0, buffered, receiveBuffer.length, next.length);
                                        receiveBuffer = buffered;
                                    }
                                }

                                // Before the handshake completes, data is only buffered;
                                // afterwards each notification triggers one readData, which
                                // reconnects if that read yields nothing.
                                if (isHandshakeComplete()) readData();
                            }
                        }, BluetoothDevice.TRANSPORT_LE);
                    } catch (Exception e) {
                        // connectGatt failures follow the same rule: they are reported to a
                        // pending handshake callback, otherwise the scan restarts.
                        ResultCallback handshakeCb = handshakeCallback;
                        if (handshakeCb != null) handshakeCb.call(e); else restartScan();
                    }
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                }
                @Override
                public void onScanFailed(int errorCode) {
                    // Scan failures are reported only while a handshake is pending; after that,
                    // nothing retries the scan from here.
                    ResultCallback handshakeCb = handshakeCallback;
                    if (handshakeCb != null) {
                        handshakeCb.call(new Exception("scan failed"));
                    }
                }
            };
            // Published before the scan starts so stopScan and the timeout can find this scan even
            // if a result arrives immediately.
            synchronized (this) {
                this.scanner = scanner;
                this.scanCallback = scanCallback;
            }
            // The 15-second limit applies only while the first handshake is pending, and it only
            // stops the scan without reporting to the callback. Reconnect scans run until a match
            // is found or close is called.
            if (handshakeCallback != null) scheduler.schedule(() -> stopScanIfCurrent(scanCallback), 15L, TimeUnit.SECONDS);
            scanner.startScan(Collections.singletonList(nameFilter), scanSettings, scanCallback);
        }
    }
}
