/*
 * Response body of the key-rotation enrolment call: a list of extended key records.
 */
package app.auth;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class EnrolKeyRotationResponse {
    private List<ExtendedKeyInfo> keyInfoList;
}
