/*
 * Decides for each span whether to keep it; SamplerFactory picks the implementation.
 */
package sampling;

import com.datadog.opentracing.a_2;
import com.datadog.trace.api.Config;

public interface Sampler {
    boolean sample(a_2 span);

    final class SamplerFactory {
        /**
         * A null config, or one whose H() is false, gets AllSampler; otherwise a
         * CollectionExtensions instance is returned.
         */
        public static Sampler create(Config config) {
            if (config != null) {
                if (config.H())
                    return new CollectionExtensions();
                else
                    return new AllSampler();
            } else
                return new AllSampler();
        }
    }
}
