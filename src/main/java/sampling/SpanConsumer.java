/*
 * Receives spans one at a time through accept.
 */
package sampling;

import com.datadog.opentracing.a_2;

public interface SpanConsumer {
    void accept(a_2 span);
}
