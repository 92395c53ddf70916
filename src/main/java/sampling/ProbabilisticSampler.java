/*
 * Samples a span when a hash of its u() value falls below a threshold set by the rate, so one u()
 * value always gets the same decision at a given rate.
 */
package sampling;

import com.datadog.opentracing.a_2;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ProbabilisticSampler implements RateSampler {

    private static final BigInteger HASH_MULTIPLIER = new BigInteger("1111111111111111111");
    private static final BigDecimal SCALE = new BigDecimal(com.datadog.opentracing.c_2.r);
    private static final BigInteger MODULUS = new BigInteger("2").pow(64);

    private final double rate;
    private final BigInteger threshold;

    public ProbabilisticSampler(final double rate) {
        this.rate = rate;
        // new BigDecimal(rate) keeps the exact binary value; for rate 0.25 the threshold is a
        // quarter of SCALE, truncated to an integer.
        this.threshold = new BigDecimal(rate).multiply(SCALE).toBigInteger();
    }

    @Override
    public boolean sample(final a_2 span) {
        // Rates 1 and 0 short-circuit; any other rate reduces the product modulo 2^64 and compares
        // it with the threshold.
        return this.rate == 1 || this.rate != 0 && span.u().multiply(HASH_MULTIPLIER).mod(MODULUS).compareTo(threshold) < 0;
    }

    @Override
    public double getRate() {
        return rate;
    }
}
