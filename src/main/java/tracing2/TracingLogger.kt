/*
 * Implements f around a Logger2 held in logger; neither body nor companion declares members.
 */
package tracing2

import com.datadog.opentracing.f
import logging2.Logger2

class TracingLogger(private val logger: Logger2) : f {

    companion object
}
