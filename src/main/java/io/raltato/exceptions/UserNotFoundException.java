/*
 * Unchecked error that only forwards its details map; callers catch it by type.
 */
package io.raltato.exceptions;

import java.util.Map;

public class UserNotFoundException extends GenericApiException {
    public UserNotFoundException(Map<String, ? super Object> details) {
        super(details);
    }
}
