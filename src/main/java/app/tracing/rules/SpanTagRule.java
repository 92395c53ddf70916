package app.tracing.rules;

import com.datadog.opentracing.b_2;

public abstract class SpanTagRule {

    private String ruleName;
    private String tagKey;

    /**
     * A null value applies the rule to all values.
     */
    private Object matchValue;
    private String tagValue;

    public String getRuleName() {
        return ruleName;
    }

    public Object getMatchValue() {
        return matchValue;
    }

    public String getTagKey() {
        return tagKey;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    /**
     * Apply a matched rule to the span. Returns false when the tag was applied and true when the
     * value did not match.
     */
    public boolean apply(b_2 span, String tagKey, Object value) {
        // A null matchValue matches every value, null included. equals is called on matchValue, so
        // a null value never throws. Missing rule key or value fall back to the caller's tagKey
        // and String.valueOf(value), so a null value is tagged as "null".
        if (getMatchValue() == null || getMatchValue().equals(value)) {
            // Apply rule if there is no matching value or the value is a match
            span.z(getTagKey() != null ? getTagKey() : tagKey,
                    getTagValue() == null ? String.valueOf(value) : getTagValue());
            return false;
        }
        return true;
    }
}
