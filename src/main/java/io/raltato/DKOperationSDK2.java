/*
 * Declares the JNI entry points of a native operation library together with a set of result codes.
 * Every static native takes a long context handle first, newContextPtr returns a long of that same
 * type, and destroyContext takes one back. Natives that may finish asynchronously receive a
 * callback object instead of returning data, and the rest return an int.
 */
package io.raltato;

public class DKOperationSDK2 {

    // Declare native methods that will be called via JNI
    private static native int task( long ctx );

    private static native int tqInWrite( long ctx, byte[] buff );
    /**
     * The three callback interfaces declare no methods, so on the Java side they only give a type
     * to the objects handed to the natives.
     */
    private interface CommandCBInternal {
    }
    private interface SimpleCallbackInternal {
    }
    private interface AuthenticationCBInternal {
    }


    /**
     * Takes a caller-supplied byte array and returns an int, the same shape as tqInWrite.
     */
    private static native int tqOutRead( long ctx, byte[] buff );

    private static native int command(long ctx, int command, byte[] data, CommandCBInternal commandCallback);

    private static native int establishSecureChannel( long ctx, String jwt, SimpleCallbackInternal simpleCB );

    private static native int authenticate( long ctxPtr, AuthenticationCBInternal tsCallback );

    private static native int sendRevocations( long ctx, SimpleCallbackInternal simpleCB );

    private static native int denyGlobal( long ctx, SimpleCallbackInternal simpleCB );

    private native long newContextPtr();

    private native void destroyContext( long ctx );

    public enum DKOperationSDKResult {
        DK_OPERATION_SDK_RES_AGAIN,
        DK_OPERATION_SDK_RES_IDLE,
        DK_OPERATION_SDK_RES_SUCCESS,
        DK_OPERATION_SDK_RES_UNKNOWN,
        DK_OPERATION_SDK_RES_WRONG_STATE,
        DK_OPERATION_SDK_RES_WANT_READ,
        DK_OPERATION_SDK_RES_WANT_WRITE,
        DK_OPERATION_SDK_RES_WANT_CRYPTO,
        DK_OPERATION_SDK_RES_AUTH_INCOMPLETE,
        DK_OPERATION_SDK_RES_AUTH_FAILED,
        DK_OPERATION_SDK_RES_COMMAND_FAILED,
        DK_OPERATION_SDK_RES_ALLOCATION_ERROR,
        DK_OPERATION_SDK_RES_INVALID_ARGS,
        DK_OPERATION_SDK_RES_WANT_STORAGE,
        DK_OPERATION_SDK_RES_INVALID_MESSAGE,
        DK_OPERATION_SDK_RES_STORAGE_INVALID_ITEM,
        DK_OPERATION_SDK_RES_STORAGE_BUSY,
        DK_OPERATION_SDK_RES_STORAGE_FAILURE,
        DK_OPERATION_SDK_RES_WANT_COMMAND,
        DK_OPERATION_SDK_RES_RESET
    }
}
