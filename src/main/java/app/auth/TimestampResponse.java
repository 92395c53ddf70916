/*
 * Immutable pair of a response body and the server timestamp header value.
 */
package app.auth;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class TimestampResponse<T> {
    private final T body;
    private final Long timestamp;
}
