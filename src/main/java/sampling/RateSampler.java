/*
 * A Sampler that also reports the rate it samples at.
 */
package sampling;

public interface RateSampler extends Sampler {
    double getRate();
}
