/*
 * Binds Java to the native library loaded in the static block, which runs when the class is first
 * used. Every tlsBle method is static synchronized, so native calls from all TlsBle instances run
 * one at a time on this class's lock. TlsBle treats a handle of 0 as meaning no session.
 */
package io.raltato.internal;

public class NativeLibManager {

    // to load library
    static {
        System.loadLibrary("vzp");
    }

    public static native void initializeNative();

    public static synchronized native String testString();
    public static synchronized native long tlsBleInit(TlsBle tls, byte[] keySeed);
    public static synchronized native void tlsBleTearDown(long handle);
    public static synchronized native boolean tlsBleHandShakeComplete(long handle);
    /**
     * 0 -> Success
     * 1 -> Handshake Error Encountered (handshake failed)
     * 2 -> Handshake Step Processed (successfully)
     */
    public static synchronized native int tlsBleHandShakeStep(long handle);
    public static synchronized native int tlsBleRead(long handle, byte[] readBuffer);
    public static synchronized native int tlsBleWrite(long handle, byte[] writeBuffer);
}
