/*
 * Holds a persona and its token as public fields filled by a converter or a caller; boxed numbers
 * and lists may be left null.
 */
package mop.bridge;

import java.util.List;

/**
 * Persona Response
 */

public class PersonaResponse {

    public String personaId;

    public String personaType;

    public String personaState;

    public String personaStatus;

    public PersonaInfo personaInfo;
    public String tokenId;
    public String tokenExpirationDate;
    public String tokenValue;
    public String vehicleId;
    public PersonaInfo lukInfo;

    /**
     * Shared by personaInfo and lukInfo, so either one may carry any subset of these fields.
     */
    static public class PersonaInfo {
        public String label;
        public List<String> scopes;
        public Integer version;
        public Long createdAt;
        public Long expiresAt;
        public String name;
        public List<String> permissionList;
        public Integer counter;
        public Long startDate;
        public Long expirationDate;
    };
}
