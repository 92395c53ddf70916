package sampling;

import com.datadog.opentracing.a_2;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Sampler that rejects spans whose tags match one of the configured patterns
 * and otherwise defers to {@link #decide}.
 */
@Deprecated
public abstract class RuleSampler implements Sampler {

    /**
     * the patterns defining the logic used to sample
     */
    protected Map<String, Pattern> rules = new HashMap<>();

    protected abstract boolean decide(final a_2 span);

    @Override
    public boolean sample(final a_2 span) {
        // One matching rule rejects the span. A tag the span lacks never matches, and a value must
        // match the whole pattern as String.valueOf text.
        for (final Map.Entry<String, Pattern> rule : rules.entrySet()) {
            final String tag = rule.getKey();
            final Pattern pattern = rule.getValue();
            final Object value = span.t().get(tag);
            if (value != null && pattern.matcher(String.valueOf(value)).matches()) {
                return false;
            }
        }
        return decide(span);
    }
}
