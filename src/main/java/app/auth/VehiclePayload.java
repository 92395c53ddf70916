/*
 * Immutable wrapper around a single payload string.
 */
package app.auth;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class VehiclePayload {
    private final String payload;
}
