/*
 * Implements ErrorHandler by ignoring every error: handle neither logs nor rethrows.
 */
package errors;

import com.optimizely.ab.OptimizelyRuntimeException;

public class NoopErrorHandler implements ErrorHandler {
    @Override
    public <T extends OptimizelyRuntimeException> void handle(T error) {}
}
