// Stand-in for Datadog's tracer: id limits (the largest trace id, 2^64 - 1).
package com.datadog.opentracing;

import java.math.BigInteger;

public final class c_2 {
    public static final BigInteger r = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private c_2() {
    }
}
