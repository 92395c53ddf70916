package sampling;

import com.datadog.opentracing.a_2;

/**
 * Sampler whose own decision is always to sample.
 */
public class AllSampler extends RuleSampler {

    @Override
    public boolean decide(final a_2 span) {
        // A span whose tags match a rule in sample is still rejected.
        return true;
    }

    @Override
    public String toString() {
        return "AllSampler { sample=true }";
    }
}
