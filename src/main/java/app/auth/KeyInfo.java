/*
 * Immutable key record returned by the key lookup, listing and deactivation calls. It can hold
 * nested KeyInfo entries, so records may form a tree.
 */
package app.auth;

import com.dramevik.deviceagent.api.ErrorInfo;
import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.api.LUKInfo;
import com.dramevik.deviceagent.api.ServiceKeyType;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class KeyInfo {
    private final String keyInfoId;
    private final KeyInfoState keyInfoState;
    private final String vehicleId;
    private final Long enrolmentDate;
    private final LUKInfo lukInfo;
    private final ErrorInfo errorInfo;
    private final List<KeyInfo> keyInfos;
    /**
     * Uses the same service-key type as ExtendedKeyInfo, but this record has no subject, card or
     * service-key id fields.
     */
    private final ServiceKeyType serviceKeyType;
    private final String additionalKeyInfo;
}
