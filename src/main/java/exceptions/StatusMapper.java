/*
 * Maps exceptions to StatusCode2 values through a fixed table and falls back to a default code for
 * anything not listed.
 */
package exceptions;

import com.google.common.collect.ImmutableMap;
import com.dramevik.acs.exceptions.application.CompromisedMobileException;
import com.dramevik.acs.exceptions.application.VoidMobileException;

import status.StatusCode2;

public final class StatusMapper {

    /**
     * Guava's builder throws on a repeated key when build runs, so each class may appear only
     * once, though classes may share a code, as two share 9020.
     */
    public static final ImmutableMap<Class<? extends Exception>, StatusCode2> exceptionStatuses = ImmutableMap.<Class<? extends Exception>, StatusCode2>builder()
        .put(CompromisedMobileException.class, StatusCode2.applicationError(9020))
        .put(SecurityException.class, StatusCode2.applicationError(9020))
        .put(VoidMobileException.class, StatusCode2.applicationError(9010))
        .put(IllegalStateException.class, StatusCode2.stateError(8810))
        .build();

    public static final StatusCode2 defaultStatus = StatusCode2.defaultError(6000);

    public StatusCode2 statusOf(Exception ex) {
        // The lookup uses the exact runtime class, so a subclass of IllegalStateException misses
        // the table and gets the 6000 default.
        return exceptionStatuses.getOrDefault(ex.getClass(), defaultStatus);
    }

}
