/*
 * Turns a database tag value into span calls: super.apply first passes "service.name" and the
 * value to z; then, unless the value is couchbase or elasticsearch, y gets a fixed category and u
 * gets the value plus ".query".
 */
package app.tracing.rules;

import com.datadog.opentracing.b_2;

@Deprecated
public class DatabaseTagRule extends SpanTagRule {

    public DatabaseTagRule() {
        setRuleName(df.f.m.a());
        setTagKey("service.name");
    }

    @Override
    public boolean apply(b_2 span, String tagKey, Object value) {
        // matchValue is never set, so super.apply returns false here and only the two names gate
        // the branch; e.g. "redis" gives y("sql") and u("redis.query").
        if (!super.apply(span, tagKey, value) && !"couchbase".equals(value) && !"elasticsearch".equals(value)) {
            if ("mongo".equals(value)) {
                span.y("mongodb");
            } else if ("cassandra".equals(value)) {
                span.y("cassandra");
            } else if ("memcached".equals(value)) {
                span.y("memcached");
            } else {
                span.y("sql");
            }

            // Set the operation name from the database type.
            span.u(value + ".query");
        }
        return true;
    }
}
