/*
 * Copies the bytes of a JavaScript ArrayBuffer result into a new Java byte array, or returns null
 * when the result is null or undefined.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8ArrayBuffer;
import com.eclipsesource.v8.V8Object;

public class ArrayBufferConverter
        implements JsRuntime.ResultConverter<Object, byte[]> {
    @Override
    public byte[] convert(Object result) {
        // Only a V8Object can be undefined, so any other non-null result goes straight to the
        // cast.
        if (result != null && (!(result instanceof V8Object) || !((V8Object) result).isUndefined())) {
            V8ArrayBuffer input = (V8ArrayBuffer) result;
            int length = input.limit();
            byte[] output = new byte[length];
            for (int i = 0; i < length; i++) {
                output[i] = input.get(i);
            }
            return output;
        } else {
            return null;
        }
    }
}
