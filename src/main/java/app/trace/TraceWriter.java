/*
 * Contract for a writer of Datadog trace spans, with start, batch write and flush methods and a
 * close that declares no checked exception.
 */
package app.trace;

import com.datadog.opentracing.DDSpan;

import java.io.Closeable;
import java.util.List;

public interface TraceWriter extends Closeable {
    void start();

    void write(List<DDSpan> spans);

    void flush();

    @Override
    void close();
}
