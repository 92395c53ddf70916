/*
 * Request body for key enrolment, carrying the retry UUID that KeyManager gets from the retry
 * token provider for the key being enrolled.
 */
package app.auth;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class EnrolKeyData {
    private final UUID retryUuid;

    public static EnrolKeyData of(UUID retryUuid) {
        return new EnrolKeyData(retryUuid);
    }
}
