/*
 * Immutable pair holding a certificate digest string and an application id string.
 */
package app.auth;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class InitialisationData {
    private final String certDigest;
    private final String appId;
}
