/*
 * Base unchecked exception holding a details map by reference, with no message or cause.
 * Subclasses add only a type, and toString shows the subclass name, e.g.
 * ForbiddenException{details={...}}.
 */
package io.raltato.exceptions;

import java.util.Map;

public class GenericApiException extends RuntimeException {
    private final Map<String, ? super Object> details;

    public GenericApiException(Map<String, ? super Object> details) {
        this.details = details;
    }

    public Map<String, ? super Object> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "details=" + details +
                '}';
    }
}
