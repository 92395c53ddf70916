/*
 * Key record returned by key enrolment and rotation, with the same state, vehicle, enrolment-date,
 * credential and error fields as KeyInfo, plus subject, card and service-key identifiers.
 */
package app.auth;

import com.dramevik.deviceagent.api.ErrorInfo;
import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.api.LUKInfo;
import com.dramevik.deviceagent.api.ServiceKeyType;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ExtendedKeyInfo {
    private String keyInfoId;
    private KeyInfoState keyInfoState;
    private String vehicleId;
    private Long enrolmentDate;
    private LUKInfo lukInfo;
    private ErrorInfo errorInfo;
    /**
     * Nested records use the immutable KeyInfo type rather than this class.
     */
    private List<KeyInfo> keyInfos;
    private ServiceKeyType serviceKeyType;
    private String subjectId;
    private String cardId;
    private String serviceKeyId;
    private String additionalKeyInfo;
}
