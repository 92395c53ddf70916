/*
 * Declares a handler that receives an OptimizelyRuntimeException subtype and may rethrow it
 * unchanged.
 */
package errors;

import com.optimizely.ab.OptimizelyRuntimeException;

public interface ErrorHandler {
    <T extends OptimizelyRuntimeException> void handle(T error) throws T;
}
