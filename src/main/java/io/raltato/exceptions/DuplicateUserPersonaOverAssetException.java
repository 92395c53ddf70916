/*
 * Unchecked error that only forwards its details map to the base class; callers catch it by type.
 */
package io.raltato.exceptions;

import java.util.Map;

public class DuplicateUserPersonaOverAssetException extends GenericApiException {
    public DuplicateUserPersonaOverAssetException(Map<String, ? super Object> details) {
        super(details);
    }
}
