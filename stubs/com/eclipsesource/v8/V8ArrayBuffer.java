/*
 * Keeps the bytes in a Rhino ArrayBuffer on the JVM heap; J2V8 keeps them in native V8 memory.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

import java.nio.ByteBuffer;

/**
 * Stand-in for J2V8's array buffer handle (see V8): the bytes of a JavaScript ArrayBuffer.
 */
public class V8ArrayBuffer extends V8Object {

    public V8ArrayBuffer(V8 runtime, int capacity) {
        this(runtime, V8.in(() -> (NativeArrayBuffer) Context.getCurrentContext()
                .newObject(runtime.scope(), "ArrayBuffer", new Object[]{capacity})));
    }

    public V8ArrayBuffer(V8 runtime, ByteBuffer source) {
        this(runtime, source.capacity());
        ByteBuffer copy = source.duplicate();
        copy.rewind();
        copy.get(buffer().getBuffer());
    }

    V8ArrayBuffer(V8 runtime, NativeArrayBuffer js) {
        super(runtime, js);
    }

    private NativeArrayBuffer buffer() {
        return (NativeArrayBuffer) js;
    }

    public void put(byte[] source, int offset, int length) {
        System.arraycopy(source, offset, buffer().getBuffer(), 0, length);
    }

    public int limit() {
        return buffer().getLength();
    }

    public byte get(int index) {
        return buffer().getBuffer()[index];
    }
}
