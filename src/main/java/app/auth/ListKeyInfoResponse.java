/*
 * Response body of the device key listing: a list of key records.
 */
package app.auth;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ListKeyInfoResponse {
    private List<KeyInfo> keyInfoList;
}
