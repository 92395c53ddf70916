/*
 * Request body for key-rotation enrolment, carrying the retry UUID that KeyManager gets from the
 * retry token provider for the rotation key.
 */
package app.auth;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class EnrolKeyRotationData {
    private final UUID retryUuid;

    public static EnrolKeyRotationData of(UUID retryUuid) {
        return new EnrolKeyRotationData(retryUuid);
    }
}
